/*
 * Keeps the screen state for a groceries tab, starting as Loading until a layout arrives. One
 * coroutine loads the layout, switches to Loaded and then asks the grocery use case to update the
 * list for that layout. A second coroutine collects the shopping list flow and converts each
 * emission into at most three display items. The groceryList field is shared between the two
 * coroutines and dismissSection. Add and remove calls only reach the use case, so the shown list
 * changes only when the flow emits again.
 */
package com.cyvitec.cyvitec.stcgroceries

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.stcgroceries.models.StcDisplaySection
import com.cyvitec.cyvitec.stcgroceries.stcviews.StcListItemData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class StcGroceriesViewModel @Inject constructor(
    private val stcTabUseCase: STCTabUseCase,
    private val groceryListUseCase: GroceryListUseCase
) : ViewModel() {

    /**
     * There are only two states, and Loading is left only once a layout has been fetched.
     */
    sealed class StcGroceriesUiState{
        data object Loading: StcGroceriesUiState()
        data class StcGroceriesLoaded(
            val layout: List<StcDisplaySection>,
            val groceryList: List<StcListItemData>
        ): StcGroceriesUiState()
    }

    /**
     * This is a Compose state, so composables that read it recompose whenever a new value is
     * assigned, including a copy.
     */
    val stcGroceriesUiState: MutableState<StcGroceriesUiState> = mutableStateOf(StcGroceriesUiState.Loading)

    /**
     * The latest grocery list, kept for the layout when it arrives before the layout has loaded.
     */
    private var groceryList: List<StcListItemData> = emptyList()

    init{
        viewModelScope.launch {
            val layout = stcTabUseCase.getSTCLayout()
            // The state becomes Loaded with the list received so far before the grocery list is
            // updated, so later emissions have a Loaded state to copy into.
            stcGroceriesUiState.value = StcGroceriesUiState.StcGroceriesLoaded(layout, groceryList)
            groceryListUseCase.updateListForGroceries(layout)

        }
        viewModelScope.launch {
            groceryListUseCase.shoppingListFlow().collect { list ->
                Timber.d("Emitted-List ${list}")
                // The list is stored even while the state is Loading, so the first Loaded state
                // can include it.
                groceryList = list.listItemsToUi()
                // While the state is still Loading the list waits in groceryList for the layout.
                stcGroceriesUiState.value.let{
                    if(it is StcGroceriesUiState.StcGroceriesLoaded){
                        stcGroceriesUiState.value = it.copy(groceryList = groceryList)
                    }
                }
            }
        }
    }

    /**
     * The dismissal is always sent, but the state is refreshed only if it is already Loaded. The
     * layout is fetched again after the dismissal so it leaves out the removed section. The list
     * comes from the latest stored groceryList.
     */
    fun dismissSection(sectionIdToRemove: String) {
        viewModelScope.launch {
            stcTabUseCase.dismissSection(sectionIdToRemove)
            (stcGroceriesUiState.value as? StcGroceriesUiState.StcGroceriesLoaded)
                ?.let {
                    val layout = stcTabUseCase.getSTCLayout()
                    stcGroceriesUiState.value = it.copy(layout = layout, groceryList = groceryList)
                }
        }
    }

    /**
     * Both removeGroceryItem overloads send only an id, either given directly or taken from the
     * item's fullItem.
     */
    fun removeGroceryItem(id : String){
        viewModelScope.launch {
            groceryListUseCase.removeStcGroceryListItem(id)
        }
    }

    /**
     * The item's inGroceryList flag is not changed here.
     */
    fun addGroceryItem(item : StcListItemData) {
        viewModelScope.launch {
            groceryListUseCase.addStcGroceryListItem(item.fullItem.id)
        }
    }

    fun removeGroceryItem(item : StcListItemData) {
        viewModelScope.launch {
            groceryListUseCase.removeStcGroceryListItem(item.fullItem.id)
        }
    }

    // Only the first three items are shown
    private suspend fun List<STCItem>.listItemsToUi(): List<StcListItemData> =
        take(3).map { stcItem ->
            StcListItemData(
                name = stcItem.name,
                brand = stcItem.brand,
                imageUrl = stcTabUseCase.getBrandImageMap()[stcItem.brand.lowercase()].orEmpty(),
                inGroceryList = mutableStateOf(true),
                fullItem = stcItem
            )
        }
}
