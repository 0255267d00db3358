/*
 * Defines a clear icon button as a composable function object. Tapping it empties the shared
 * search text state and then launches a coroutine that animates the list back to its first item.
 */
package com.cyvitec.cyvitec.stcgroceries.stcsearch

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This component clears the search text, and scrolls up to the top of the list
 */
private class StcSearchClearButton(
    private val searchText: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The scroll is launched in the supplied scope because animateScrollToItem suspends and
        // the click handler cannot.
        IconButton(
            onClick = { searchText.value = ""
                coroutineScope.launch {
                    listState.animateScrollToItem(0)
                }
            },
            content = { Icon(imageVector = Icons.Filled.Clear, contentDescription = "clear search button") }
        )
    }
}
