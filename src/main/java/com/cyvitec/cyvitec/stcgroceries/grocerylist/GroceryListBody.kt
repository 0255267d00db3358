/*
 * Shows the grocery list screen body based on the view model's current UI state. While the list
 * loads it shows a full-screen spinner. Once loaded it shows the list content with the loaded
 * items and the current edit flag. Any other state renders nothing.
 */
package com.cyvitec.cyvitec.stcgroceries.grocerylist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.models.STCItem

@Composable
fun GroceryListBody(
    groceryListViewModel: GroceryListViewModel,
    showStcDetails: (STCItem) -> Unit,
    p1: PaddingValues
) {
    // Binding the state to a local lets the loaded branch smart-cast it and read its data and edit
    // flag. The edit flag is passed down as a plain Boolean.
    when (val groceryListUiState = groceryListViewModel.groceryListUiState.value) {
        GroceryListUiState.Loading -> FullScreenLoadingSpinner(
            stringResource(id = R.string.groceryListLoading)
        )
        is GroceryListUiState.GroceryListLoaded -> GroceryListContent(
            modifier = Modifier.padding(p1),
            groceryListItems = groceryListUiState.groceryListData,
            groceryListViewModel = groceryListViewModel,
            isEditButtonClicked = groceryListUiState.isEditButtonClicked.value,
            showStcDetails = showStcDetails
        )
        else -> Unit
    }
}
