package com.cyvitec.cyvitec.order.filter.list

import androidx.compose.runtime.Composable

import com.cyvitec.cyvitec.core.compose.BackNavIcon

/**
 * Back navigation icon for the filter list.
 *
 * @param onNavigateUpClick Click handler.
 */
@Composable
internal fun FilterListBackIcon(
    onNavigateUpClick: () -> Unit
) {
    // Navigation behaviour comes entirely from the supplied onNavigateUpClick.
    BackNavIcon(action = onNavigateUpClick)
}
