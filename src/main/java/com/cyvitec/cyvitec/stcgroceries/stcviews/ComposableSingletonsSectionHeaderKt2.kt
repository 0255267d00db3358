package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable

/**
 * No button, with the longer title.
 */
internal val sectionHeaderSmallTextPreview: @Composable () -> Unit = {
    SectionHeader(
        button = null,
        sectionTitle = "How It Works Long title",
        dismiss = {},
        buttonCallback = {}
    )
}
