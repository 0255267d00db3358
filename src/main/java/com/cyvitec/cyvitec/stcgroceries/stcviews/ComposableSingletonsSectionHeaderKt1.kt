package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcButton

/**
 * The only header preview with a button; it carries an externalURL, and small text is on.
 */
internal val sectionHeaderWithButtonPreview: @Composable () -> Unit = {
    SectionHeader(
        button = StcButton(
            title = "Button",
            externalURL = "https://www.mealshop.example",
        ),
        title = "How It Works Long Title",
        useSmallText = true,
        onHeaderClicked = {},
        customTextActionCallback = {}
    )
}
