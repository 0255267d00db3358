package com.cyvitec.cyvitec.core.compose.xmlviews.helpers

import androidx.compose.ui.Modifier

/**
 * What an XML-hosted Compose button shows and does: its label, modifier, click action and an
 * optional accessibility description.
 */
data class ButtonData(
    val text: String = "",
    val modifier: Modifier = Modifier,
    val onClick: () -> Unit = {},
    val contentDescription: String? = null
)
