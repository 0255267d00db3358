package com.cyvitec.cyvitec.stcgroceries.stcsearch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class StcSearchViewModel @Inject constructor(
        private val stcItemUsecase: STCItemUsecase,
        private val stcTabUseCase: STCTabUseCase,
        internal val groceryListUseCase: GroceryListUseCase
) : ViewModel() {

    private lateinit var stcItemsResultsList: List<STCItem>

    val stcSearchState: MutableState<StcSearchUiState> =
            mutableStateOf(StcSearchUiState.Loading)

    /**
     * The current query for searching text
     */
    val searchText = mutableStateOf("")

    fun init(searchText: String = "") {
        this.searchText.value = searchText
        viewModelScope.launch {
            // Assigned before the query flow starts, so the lateinit list is always set by the
            // time loadStcSearchListForQuery reads it.
            stcItemsResultsList = stcItemUsecase.getStcItems()
            withContext(Dispatchers.Default) {
                // onStart emits the initial query and snapshotFlow then emits the same value;
                // distinctUntilChanged collapses the pair into one load, and later edits reload
                // only when the text actually changes.
                snapshotFlow { this@StcSearchViewModel.searchText.value }
                        .onStart { emit(searchText) }
                        .distinctUntilChanged()
                        .onEach { query ->
                            withContext(Dispatchers.Default) {
                                loadStcSearchListForQuery(query)
                            }
                        }
                        .launchIn(this) // Use `this` CoroutineScope to launch the flow collection
            }
        }
    }

    private suspend fun loadStcSearchListForQuery(query: String) {
        // Create the list of brands, images and their items
        val brandImageMap = stcTabUseCase.getBrandImageMap()
        // Matches against lowercased "brand name", so query "me o" finds brand "Acme" with name
        // "Oats"; an empty query matches every item. distinctBy keeps only the first item per
        // name, even across brands.
        val stcListItems = stcItemsResultsList.asSequence()
            .filter { item ->
                "${item.brand} ${item.name}".trim().lowercase()
                    .contains(query.lowercase())
            }.distinctBy { it.name }
                .pmap { item ->
                    val brand = item.brand.lowercase()
                    // trim drops the leading space when brand is empty.
                    val name = "$brand ${item.name}".trim()
                    val itemImage = brandImageMap[brand] ?: ""
                    val inGroceryList = groceryListUseCase.isItemInGroceryList(item.id)
                    // Held as state so updateSavedButton can flip the Saved button without
                    // rebuilding the list.
                    val inGroceryListState = mutableStateOf(inGroceryList)
                    StcListItemData(name, brand, itemImage, inGroceryListState, item)
                }.toList()
        // Grouped after the parallel map, so no map is written from several coroutines.
        val brandToStcItemListMap = stcListItems.groupBy { it.brand }

        // Groups are ordered by lowercased brand; items within a group keep the search order.
        val stcSearchListData: List<BrandStcListItemDataPair> =
            brandToStcItemListMap.toList()
                .sortedBy { it.first }
                .map { BrandStcListItemDataPair(it.first, it.second) }

        // The UI state is written from viewModelScope, whose default dispatcher is the main
        // thread, not from the Default dispatcher this method runs on.
        viewModelScope.launch {
            stcSearchState.value = StcSearchUiState.StcSearchLoaded(stcSearchListData)
        }
    }

    /**
     * Adds an [StcListItemData] with item id [itemId] to a grocery list and updates the "Saved"
     * button.
     *
     * @param itemId the id of the item to be added to the grocery list.
     */
    fun addToGroceryList(itemId: String) {
        viewModelScope.launch {
            groceryListUseCase.addStcGroceryListItem(itemId)
            updateSavedButton(isSaved = true, itemId)
        }
    }

    /**
     * Removes an [StcListItemData] with item id [itemId] from a grocery list and updates the "Saved"
     * button.
     *
     * @param itemId the id of the item to be removed from the grocery list.
     */
    fun removeFromGroceryList(itemId: String) {
        viewModelScope.launch {
            groceryListUseCase.removeStcGroceryListItem(itemId)
            updateSavedButton(isSaved = false, itemId)
        }
    }

    private fun updateSavedButton(isSaved: Boolean, itemId: String) {
        // Before results have loaded, the grocery list still changes but no button is updated.
        val rawResponse = (stcSearchState.value as? StcSearchUiState.StcSearchLoaded) ?: return
        rawResponse.stcSearchListData
            .map { it.stcListItemData }
            .flatten()
            .firstOrNull { it.fullItem.id == itemId }
            ?.inGroceryList?.value = isSaved
    }
}
