package com.cyvitec.cyvitec.stcgroceries.grocerylist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.models.STCItem

/**
 * The top bar and the body get the same view model instance; navigateUp does nothing unless a
 * handler is passed.
 */
@Composable
fun GroceryListUi(
    groceryListViewModel: GroceryListViewModel,
    showStcDetails: (STCItem) -> Unit,
    navigateUp: () -> Unit = { },
) {
    CyvitecTheme {
        Scaffold(
            topBar = {
                GroceryListTopBar(
                    navigateUp = navigateUp,
                    groceryListViewModel = groceryListViewModel
                )
            }
        ) {
            GroceryListBody(
                groceryListViewModel = groceryListViewModel,
                showStcDetails = showStcDetails
            )
        }
    }
}

@Composable
fun GroceryListContent(
    modifier: Modifier = Modifier,
    groceryListItems: List<GroceryListData>,
    groceryListViewModel: GroceryListViewModel,
    isEditButtonClicked: Boolean,
    showStcDetails: (STCItem) -> Unit = { }
) {
    // Wrapped in its own CyvitecTheme, so the list is themed even when used outside GroceryListUi.
    CyvitecTheme {
        // Padding is applied after fillMaxSize, so the 16dp inset sits inside the full-size area.
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The details callback is passed on under the name showTutorial.
            GroceryListItems(
                groceryListDataList = groceryListItems,
                groceryListViewModel = groceryListViewModel,
                isEditButtonClicked = isEditButtonClicked,
                showTutorial = showStcDetails
            )
        }
    }
}

@Composable
fun GroceryItem(
    groceryDataItem: GroceryListData,
    viewModel: GroceryListViewModel,
    isEditButtonClicked: Boolean,
    listItemOnClick: () -> Unit = {}
) {
    CyvitecTheme {
        // The click handler covers the whole layout, so a tap anywhere in the item calls
        // listItemOnClick.
        ConstraintLayout(
            modifier = Modifier
                .clickable { listItemOnClick() }
        ) {
            GroceryItemContent(
                groceryDataItem = groceryDataItem,
                isEditButtonClicked = isEditButtonClicked,
                viewModel = viewModel
            )
        }
    }
}
