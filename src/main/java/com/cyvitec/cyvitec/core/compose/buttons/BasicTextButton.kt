/*
 * A borderless Material TextButton whose label is drawn in the app's second orange; modifier,
 * enabled state and click pass straight through.
 */
package com.cyvitec.cyvitec.core.compose.buttons

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange2

/**
 * A text-only button: no background or border, the label in [CyvitecOrange2].
 */
@Composable
fun BasicTextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        // An explicit color on Text takes precedence over the content color TextButton provides.
        Text(text = text, color = CyvitecOrange2)
    }
}
