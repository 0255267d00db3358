package com.cyvitec.cyvitec.stcgroceries.stcsearch

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When the search text changes scroll to the top of the list using a coroutine scope
 */
private class SearchTextChangeAction(
    private val searchText: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
) : (String) -> Unit {
    override fun invoke(input: String) {
        // The text is set right away. The scroll is launched separately and finishes later.
        searchText.value = input
        coroutineScope.launch {
            // Index zero is the first brand's sticky header whenever results exist.
            listState.animateScrollToItem(0)
        }
    }
}
