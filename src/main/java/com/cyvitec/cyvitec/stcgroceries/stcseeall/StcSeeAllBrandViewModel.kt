/*
 * Builds the brand list once, when the view model is created. The state stays Loading until the
 * coroutine fetches the image map and the items, keeps visible ones, takes one per brand in brand
 * order and publishes them.
 */
package com.cyvitec.cyvitec.stcgroceries.stcseeall

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvitec.cyvitec.stcgroceries.STCItemUsecase
import com.cyvitec.cyvitec.stcgroceries.STCTabUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class StcSeeAllBrandViewModel @Inject constructor(
    private val stcItemUsecase: STCItemUsecase,
    private val stcTabUseCase: STCTabUseCase
) :ViewModel(){

    val stcListUiState: MutableState<StcListUiState> = mutableStateOf(StcListUiState.Loading)

    init {
        viewModelScope.launch {

            val imageMap =stcTabUseCase.getBrandImageMap()
            val distinctItems =stcItemUsecase.getStcItems().asSequence()
                .filter {
                    it.customer_visible
                }.distinctBy {
                    it.brand
                }.sortedBy { it.brand }
                .map {
                // The image map is looked up by lowercased brand, and a missing key gives an empty
                // URL.
                StcBrandListData(name = it.brand.lowercase(), brand = it.brand.lowercase(),
                    imageUrl = imageMap[it.brand.lowercase()] ?: "")
            }.toList()

            stcListUiState.value = StcListUiState.StcListLoaded(distinctItems)
        }

    }
}
