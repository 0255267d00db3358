package com.cyvitec.cyvitec.core.compose.xmlviews.helpers

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme

/**
 * Gives Compose content hosted in an XML layout the app's theme.
 */
@Composable
fun ComposeXMLThemeWrapper(content: @Composable () -> Unit) {
    CyvitecTheme { content() }
}
