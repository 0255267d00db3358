/*
 * Holds the state for a list of grocery items matching a caller-supplied predicate.
 * initDestination loads brand images and items, builds one row per match with its grocery-list
 * flag, then replaces Loading with StcListLoaded. Add and remove calls update the grocery list,
 * then flip the matching row's flag in place.
 */
package com.cyvitec.cyvitec.stcgroceries.stclist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvitec.cyvitec.core.coroutines.pmap
import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.stcgroceries.GroceryListUseCase
import com.cyvitec.cyvitec.stcgroceries.STCItemUsecase
import com.cyvitec.cyvitec.stcgroceries.STCTabUseCase
import com.cyvitec.cyvitec.stcgroceries.stcviews.StcListItemData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class StcSeeAllCohortModel
@Inject
constructor(
    private val stcItemUsecase: STCItemUsecase,
    private val stcTabUseCase: STCTabUseCase,
    internal val groceryListUseCase: GroceryListUseCase
) : ViewModel() {
    // Starts as Loading until initDestination publishes the built rows; the UI reads it through
    // getStcListUiState.
    private val stcListUiState: MutableState<StcListUiState> = mutableStateOf<StcListUiState>(StcListUiState.Loading)

    fun getStcListUiState() = stcListUiState

    fun initDestination(itemPredicate: (STCItem) -> Boolean) {
        viewModelScope.launch {
            // Brand images are keyed by the lowercased brand name
            val imageMap = stcTabUseCase.getBrandImageMap()
            val items = stcItemUsecase.getStcItems()
            // A brand with no image gets an empty string; each row holds its own MutableState
            // flag, so it can be toggled later without rebuilding the list.
            val listItems = items.asSequence().filter { itemPredicate(it) }.pmap { item ->
                StcListItemData(
                    item.name,
                    item.brand.lowercase(),
                    (imageMap[item.brand.lowercase()])
                        ?: "",
                    inGroceryList = mutableStateOf(
                        groceryListUseCase.isItemInGroceryList(
                            item.id
                        )
                    ),
                    fullItem = item
                )
            }.toList()
            stcListUiState.value = StcListUiState.StcListLoaded(listItems)
        }
    }

    fun addToGroceryList(itemId: String) {
        viewModelScope.launch {
            groceryListUseCase.addStcGroceryListItem(itemId)
            // The row flag changes only after the use case call returns; if that call throws, the
            // row keeps its old value.
            updateListItem(true, itemId)
        }
    }

    fun removeFromGroceryList(itemId: String) {
        viewModelScope.launch {
            groceryListUseCase.removeStcGroceryListItem(itemId)
            updateListItem(false, itemId)
        }
    }

    // Does nothing while still Loading or when no row has this id; with duplicate ids, only the
    // first row changes.
    private fun updateListItem(isInGroceryList: Boolean, itemId: String) {
        (stcListUiState.value as? StcListUiState.StcListLoaded)?.stcListItemData?.firstOrNull { it.fullItem.id == itemId }?.inGroceryList?.value =
            isInGroceryList
    }
}
