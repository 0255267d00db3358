/*
 * Grocery list screen state: either loading or loaded with rows.
 */
package com.cyvitec.cyvitec.stcgroceries.grocerylist

import androidx.compose.runtime.MutableState

sealed class GroceryListUiState {
    /**
     * The edit flag is mutable state, so copies with new rows keep the same toggle.
     */
    data class GroceryListLoaded(
        val groceryListData: List<GroceryListData>,
        val isEditButtonClicked: MutableState<Boolean>
    ) : GroceryListUiState()

    object Loading : GroceryListUiState()
}
