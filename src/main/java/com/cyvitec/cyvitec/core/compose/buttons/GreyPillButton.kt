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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.theme.cyvitecGrey3
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange2
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

/**
 * Create an outlined grey button
 *
 * @param modifier The modifier to be applied to the button
 * @param text The text to be displayed in the button
 * @param onClick What to do when the button is clicked
 * @param contentDescription The content description describing what this button does.
 */
@Suppress("FunctionNaming")
@Composable
fun GreyPillButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
    contentDescription: String? = text
) {
    // The border and the fill both use cyvitecGrey3, so the outline does not stand out from the
    // background. wrapContentSize comes after the caller's modifier, so the button keeps its
    // content size within any size the caller sets.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.wrapContentSize(),
        shape = CircleShape,
        border = BorderStroke(
            width = ButtonDefaults.OutlinedBorderSize,
            color = cyvitecGrey3
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = cyvitecGrey3
        )
    ) {
        // This 4 dp on each side is added to the button's own content padding.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 4.dp, end = 4.dp)
                .semantics {
                    // A null contentDescription falls back to the text, so the semantics always
                    // carry a description; only a non-null string replaces it.
                    this.contentDescription = contentDescription ?: text
                },
            color = cyvitecOrange2
        )
    }
}

@LightAndDarkPreviews
@Suppress("FunctionNaming")
@Composable
fun GreyPillButtonPreview() {
    CyvitecThemePreview {
        GreyPillButton(text = "stub")
    }
}

/**
 * Compatibility wrapper, takes care of [androidx.compose.foundation.isSystemInDarkTheme] checking for you
 *
 * @param modifier The modifier to be applied to the button
 * @param text The text to be displayed in the button
 * @param onClick What to do when the button is clicked
 * @param contentDescription The content description describing what this button does.
 */
@Suppress("FunctionNaming")
@Composable
fun GreyPillButtonCompat(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
    contentDescription: String? = text
) {
    // This is read during composition, so a change of system theme recomposes into the other
    // button. All four arguments pass through unchanged to either button.
    if (isSystemInDarkTheme()) {
        Orange2PillButton(
            modifier = modifier,
            text = text,
            onClick = onClick,
            contentDescription = contentDescription
        )
    } else {
        GreyPillButton(
            modifier = modifier,
            text = text,
            onClick = onClick,
            contentDescription = contentDescription
        )
    }
}

@LightAndDarkPreviews
@Suppress("FunctionNaming")
@Composable
fun GreyPillButtonCompatPreview() {
    CyvitecThemePreview {
        GreyPillButtonCompat(text = "stub")
    }
}
