/*
 * Draws a pill-shaped outlined button with a grey fill, a matching grey border and a white label,
 * and gives the label to accessibility services as its description.
 */
package com.cyvitec.cyvitec.core.compose.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.core.compose.theme.CyvitecGrey6
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

/**
 * The description defaults to the text, so the null fallback inside only applies when a caller
 * passes null explicitly.
 */
@Composable
fun WhiteOnGreyPillButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
    contentDescription: String? = text
) {
    // The border is the same grey as the fill, so no separate outline shows.
    val border = BorderStroke(ButtonDefaults.OutlinedBorderSize, CyvitecGrey6)
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = CyvitecGrey6,
    )

    OutlinedButton(
        onClick = onClick,
        modifier = modifier.wrapContentSize(),
        shape = CircleShape,
        border = border,
        colors = colors
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(
                    start = 4.dp,
                    end = 4.dp
                )
                .semantics {
                    // Fall back to the visible text when no description is given
                    this.contentDescription = contentDescription ?: text
                },
            color = Color.White,
        )
    }
}

@LightAndDarkPreviews
@Composable
fun WhiteOnGreyPillButtonPreview() {
    // This uses the default no-op click handler and a description equal to the label.
    WhiteOnGreyPillButton(text = "Add More")
}
