package com.cyvitec.cyvitec.stcgroceries.stcsearch

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import com.cyvitec.cyvitec.models.STCItem

/**
 * Defines what the contents of the Stc search list are comprised of
 */
private class StcSearchListContentScope(
    private val stcListItemData: List<BrandStcListItemDataPair>,
    private val addToGroceryList: (String) -> Unit,
    private val dirty: Int,
    private val removeFromGroceryList: (String) -> Unit,
    private val showSTCBottomSheet: (STCItem) -> Unit,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        // Each brand pair adds three kinds of entry in order: a sticky header, one row per item,
        // then one trailing item. An empty list adds nothing.
        stcListItemData.forEach {
            lazyColumn.stickyHeader(
                content = StcSearchListHeader(it)
            )
            // Rows are indexed from zero up to, but not including, the size of this pair's own
            // item list.
            lazyColumn.items(
                count = it.stcListItemData.size,
                itemContent = StcSearchListItemContent(
                    itemData = it.stcListItemData,
                    addToGroceryList = addToGroceryList,
                    dirty = dirty,
                    removeFromGroceryList = removeFromGroceryList,
                    showSTCBottomSheet = showSTCBottomSheet
                )
            )
            // Exactly one extra item follows each group, so it repeats once per brand.
            lazyColumn.item(
                content = lambdaStcSearchUi4
            )
        }
    }
}
