/*
 * Adds one grocery row per list entry to a lazy list, in list order. The same view model and edit
 * flag are handed unchanged to every row.
 */
package com.cyvitec.cyvitec.stcgroceries.grocerylist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.models.STCItem

/**
 * Row content for a lazy list. Each row wraps showTutorial so that it passes that row's own
 * stcItem.
 */
fun LazyListScope.GroceryListItems(
    groceryListDataList: List<GroceryListData>,
    groceryListViewModel: GroceryListViewModel,
    isEditButtonClicked: Boolean,
    showTutorial: (STCItem) -> Unit
) {
    items(items = groceryListDataList) { groceryListData ->
        GroceryItem(
            groceryDataItem = groceryListData,
            viewModel = groceryListViewModel,
            isEditButtonClicked = isEditButtonClicked,
            listItemOnClick = { showTutorial(groceryListData.fullItem) }
        )
        // The spacer is emitted inside each item, so the last row is also followed by an 8 dp gap.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
