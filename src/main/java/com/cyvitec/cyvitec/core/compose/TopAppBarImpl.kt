/*
 * Wraps Material's TopAppBar with a text title, and fills its navigation icon slot with
 * BackNavIcon, which receives the caller's action. The action defaults to a no-op and the
 * background defaults to MaterialTheme.colors.background.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

@Composable
fun TopAppBarImpl(
    title: String,
    backgroundColor: Color = MaterialTheme.colors.background,
    action: () -> Unit = { },
) {
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = { BackNavIcon(action = action) },
        backgroundColor = backgroundColor,
    )
}

@LightAndDarkPreviews
@Composable
fun PreviewTopBarImpl() {
    // The preview relies on the defaults, so it shows the theme background with a no-op action.
    CyvitecThemePreview { TopAppBarImpl(title = "Top bar") }
}
