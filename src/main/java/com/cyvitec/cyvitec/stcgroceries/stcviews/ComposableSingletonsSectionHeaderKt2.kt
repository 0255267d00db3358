package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable

/**
 * No button and small text, with the longer title.
 */
internal val sectionHeaderSmallTextPreview: @Composable () -> Unit = {
    SectionHeader(
        button = null,
        title = "How It Works Long title",
        useSmallText = true,
        onHeaderClicked = {},
        customTextActionCallback = {}
    )
}
