/*
 * Draws a pill-shaped outlined button with a transparent fill and a white border and label. The
 * layout matches the orange variant, but there is no theme check, so it looks the same in light
 * and dark mode.
 */
package com.cyvitec.cyvitec.core.compose.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

@Composable
fun OutlineWhiteOnWhiteButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {}
) {
    // The border and the label both use Color.White. buttonColors only clears the background to
    // transparent.
    OutlinedButton(
        shape = CircleShape,
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, Color.White),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent
        ),
        onClick = onClick,
        modifier = modifier
    ) {
        // Setting the color here overrides the content color from buttonColors. The 4.dp
        // horizontal padding is added inside the button's own content padding.
        Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
            color = Color.White
        )
    }
}

@LightAndDarkPreviews
@Composable
fun OutlineWhiteOnWhiteButtonPreview() {
    OutlineWhiteOnWhiteButton(
        text = "Issa button"
    )
}
