package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable

/**
 * No button and the short title.
 */
internal val sectionHeaderPreview: @Composable () -> Unit = {
    SectionHeader(
        button = null,
        sectionTitle = "How It Works",
        dismiss = {},
        buttonCallback = {}
    )
}
