/*
 * Draws a pill-shaped outlined button with a transparent fill, a CyvitecOrange2 border and an
 * orange label whose shade follows the system theme. The modifier, text and click handler go
 * straight through to the Material OutlinedButton, and the preview shows it with sample text.
 */
package com.cyvitec.cyvitec.core.compose.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange2
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

/**
 * Every parameter has a default, so an empty call still renders a button with no label whose click
 * does nothing.
 */
@Composable
fun OutlineOrangeOnOrangeButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {}
) {
    // CircleShape gives the button fully rounded ends. buttonColors is used only to clear the
    // background, so the border alone outlines the button.
    OutlinedButton(
        shape = CircleShape,
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, CyvitecOrange2),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent
        ),
        onClick = onClick,
        modifier = modifier
    ) {
        // This explicit color overrides the content color from buttonColors. The label switches to
        // CyvitecOrange in dark theme, while the border stays CyvitecOrange2 in both themes.
        Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
            color = if (isSystemInDarkTheme()) CyvitecOrange else CyvitecOrange2,
        )
    }
}

@LightAndDarkPreviews
@Composable
fun OutlineOrangeOnOrangeButtonPreview() {
    OutlineOrangeOnOrangeButton(
        text = "Issa button"
    )
}
