/*
 * Builds pill-shaped outlined Material buttons in two colour schemes, plus a wrapper that picks
 * one of them. NewOrangeOnOrangePill fills and outlines the pill in CyvitecLightOrange, uses
 * CyvitecOrange2 text and sets an accessibility description on the label. DarkButtonOutline draws
 * a CyvitecOrange2 outline on a transparent fill with white text. NewOrangeOnOrangePillCompat
 * reads the system dark-theme setting and forwards its modifier, text and click handler to one of
 * the two. Both buttons share the shape, border width, sizing and text padding, so the layout
 * stays the same when the scheme changes.
 */
package com.cyvitec.cyvitec.core.compose.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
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

import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.theme.CyvitecLightOrange
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange2
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

/**
 * A pill-shaped button with a light orange background and outline and orange text.
 *
 * @param modifier modifier applied to the button
 * @param text label of the button
 * @param onClick click of the button
 * @param contentDescription accessibility description, falls back to [text] when null
 */
@Composable
fun NewOrangeOnOrangePill(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
    contentDescription: String? = text,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.wrapContentSize(),
        shape = CircleShape,
        border = BorderStroke(
            width = ButtonDefaults.OutlinedBorderSize,
            color = CyvitecLightOrange,
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = CyvitecLightOrange,
        )
    ) {
        // The description is set on the Text rather than the button, and leaving out the argument
        // or passing null both give the label as the description.
        Text(
            text = text,
            modifier = Modifier
                .padding(
                    start = 4.dp,
                    end = 4.dp,
                )
                .semantics { this.contentDescription = contentDescription ?: text },
            color = CyvitecOrange2,
        )
    }
}

@LightAndDarkPreviews
@Composable
fun NewOrangeOnOrangePillPreview() {
    NewOrangeOnOrangePill(
        text = "Issa button",
    )
}

/**
 * Dark mode variant of [NewOrangeOnOrangePill].
 * It uses [CyvitecOrange2] as outline color on a transparent background with white text.
 */
@Composable
fun DarkButtonOutline(modifier: Modifier = Modifier, text: String = "", onClick: () -> Unit = {}) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.wrapContentSize(),
        shape = CircleShape,
        border = BorderStroke(
            width = ButtonDefaults.OutlinedBorderSize,
            color = CyvitecOrange2,
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
        )
    ) {
        // Unlike the light variant, this Text sets no description, so accessibility relies on the
        // Text's own label.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = 4.dp,
                end = 4.dp,
            ),
            color = Color.White
        )
    }
}

@Composable
fun NewOrangeOnOrangePillCompat(modifier: Modifier = Modifier, text: String = "", onClick: () -> Unit = {}) {
    // The choice comes from the system dark-mode setting, not from a flag the caller passes.
    if (isSystemInDarkTheme()) {
        DarkButtonOutline(modifier, text, onClick)
    }
    else {
        // The arguments are positional, so both callees must keep modifier, text and onClick in
        // that order, and contentDescription falls back to its default, which is the label.
        NewOrangeOnOrangePill(modifier, text, onClick)
    }
}

@LightAndDarkPreviews
@Composable
fun NewOrangeOnOrangePillCompatPreview() {
    CyvitecThemePreview {
        // This call passes no arguments, so the preview shows a pill with an empty label.
        NewOrangeOnOrangePillCompat()
    }
}
