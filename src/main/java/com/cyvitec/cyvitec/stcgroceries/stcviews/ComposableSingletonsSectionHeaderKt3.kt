package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable

/**
 * No button, full-size text and the short title.
 */
internal val sectionHeaderPreview: @Composable () -> Unit = {
    SectionHeader(
        button = null,
        title = "How It Works",
        useSmallText = false,
        onHeaderClicked = {},
        customTextActionCallback = {}
    )
}
