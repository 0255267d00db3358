/*
 * Feeds the grocery list screen from a shopping-list flow and forwards item removals to the use
 * case. On creation it fetches a brand-to-image map once, then turns each emitted list into
 * display rows whose image is looked up by lowercased brand. The first emission replaces Loading;
 * later ones only swap the rows and keep the same edit toggle.
 */
package com.cyvitec.cyvitec.stcgroceries.grocerylist

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvitec.cyvitec.stcgroceries.GroceryListUseCase
import com.cyvitec.cyvitec.stcgroceries.STCTabUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class GroceryListViewModel @Inject constructor(
    private val groceryListUseCase: GroceryListUseCase,
    private val stcTabUseCase: STCTabUseCase
) : ViewModel() {
    val groceryListUiState = mutableStateOf<GroceryListUiState>(GroceryListUiState.Loading)
    /**
     * Only launches the removal; the rows shown here change only through the collected flow.
     */
    fun removeFromGroceryList(itemId: String) {
        viewModelScope.launch {
            groceryListUseCase.removeStcGroceryListItem(itemId)
        }
    }

    init {
        viewModelScope.launch {
            // load brandImageMap
            val brandImageMap = stcTabUseCase.getBrandImageMap()
            groceryListUseCase.shoppingListFlow().collect {
                Timber.d("Emitted-List $it")
                // Brands absent from the map get an empty image link.
                val data = it.map {item ->
                    val imageLink = brandImageMap[item.brand.lowercase()] ?: ""
                    GroceryListData(item.name, imageLink, item)
                }.toList()

                groceryListUiState.value = when(val currentUiState = groceryListUiState.value) {
                    is GroceryListUiState.GroceryListLoaded -> {
                        currentUiState.copy(groceryListData = data)
                    }
                    else -> {
                        val isEditButtonClicked = mutableStateOf(false)
                        GroceryListUiState.GroceryListLoaded(data, isEditButtonClicked)
                    }
                }
            }
        }

    }
}
