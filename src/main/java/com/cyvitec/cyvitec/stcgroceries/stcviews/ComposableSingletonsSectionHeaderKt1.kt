package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcButton

/**
 * The only header preview with a button; it carries a destination_url.
 */
internal val sectionHeaderWithButtonPreview: @Composable () -> Unit = {
    SectionHeader(
        button = StcButton(
            title = "Button",
            destination_url = "https://www.mealshop.example",
        ),
        sectionTitle = "How It Works Long Title",
        dismiss = {},
        buttonCallback = {}
    )
}
