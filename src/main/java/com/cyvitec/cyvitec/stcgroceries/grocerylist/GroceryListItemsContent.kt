package com.cyvitec.cyvitec.stcgroceries.grocerylist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.models.STCItem

/**
 * Row content for a lazy list. Each row wraps showStcDetails so that it passes that row's own
 * stcItem.
 */
private class GroceryListItemsContent(
    private val groceryListItems: List<GroceryListData>,
    private val groceryListViewModel: GroceryListViewModel,
    private val isEditButtonClicked: Boolean,
    private val showStcDetails: (STCItem) -> Unit
) : LazyListScope.() -> Unit {
    override operator fun invoke(p1: LazyListScope) {
        p1.items(items = groceryListItems) { groceryListData ->
            GroceryItem(
                groceryListData = groceryListData,
                groceryListViewModel = groceryListViewModel,
                isEditButtonClicked = isEditButtonClicked,
                showStcDetails = { showStcDetails(groceryListData.stcItem) }
            )
            // The spacer follows every row, including the last, so the list always ends with an
            // 8dp gap.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
