/*
 * Fills a lazy list with one row per brand entry, each row holding a StcSeeAllListItem and then an
 * 8 dp gap; the click callback is passed to every row unchanged.
 */
package com.cyvitec.cyvitec.stcgroceries.stcseeall

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Being a function of LazyListScope, an instance can be passed directly as lazy list content.
 */
internal class StcSeeAllListItems(
    private val stcListItems: List<StcBrandListData>,
    private val listItemOnClick: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        // With a null key, rows are identified by position, so reordering the list recomposes by
        // index.
        lazyScope.items(
            count = stcListItems.size,
            key = null,
            contentType = { null },
        ) { index ->
            StcSeeAllListItem(stcListItems[index], listItemOnClick)
            // Added after every item, including the last, so the list also ends with an 8 dp gap.
            Spacer(Modifier.height(8.dp))
        }
    }
}
