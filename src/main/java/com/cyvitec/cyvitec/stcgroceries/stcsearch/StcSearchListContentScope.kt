/*
 * Adds the search results to a lazy list grouped by brand. Each brand pair adds a sticky header,
 * one row per item and a trailing spacer, in that order. Rows pass the add and remove callbacks
 * through unchanged, and a click opens the bottom sheet with the item's full data.
 */
package com.cyvitec.cyvitec.stcgroceries.stcsearch

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.extension.capitalizeWords
import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.stcgroceries.stcviews.StcListItem

/**
 * Defines what the contents of the Stc search list are comprised of
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.stcSearchListItems(
    stcListItemData: List<BrandStcListItemDataPair>,
    addToGroceryList: (String) -> Unit,
    removeFromGroceryList: (String) -> Unit,
    showSTCBottomSheet: (STCItem) -> Unit,
) {
    stcListItemData.forEach {
        // Each brand's header stays pinned at the top until the next brand's header pushes it off.
        stickyHeader {
            StcSearchListHeader(it)
        }
        // Rows are looked up by index in the brand's list, so a brand with no items still gets a
        // header and a spacer.
        items(count = it.stcListItemData.size) { index ->
            val itemData = it.stcListItemData[index]
            StcListItem(
                itemData,
                onStcItemAddToGroceryList = addToGroceryList,
                onStcItemRemoveFromGroceryList = removeFromGroceryList,
                onStcItemClicked = { showSTCBottomSheet(itemData.fullItem) }
            )
        }
        // A separate 16 dp item gaps each brand group from the next, and also follows the last
        // group.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * The brand name above its items; opaque, so rows scroll under it.
 */
@Composable
fun StcSearchListHeader(pair: BrandStcListItemDataPair) {
    Text(
        text = pair.brand.capitalizeWords(),
        style = cyvitecTypography.h3,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(vertical = 8.dp)
    )
}
