/*
 * Lays out an icon and a line of text in one row, with both centred vertically and a fixed 8 dp
 * gap between them. The caller's modifier applies to the whole row, and the text style defaults to
 * CyvitecTypography.body1.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.core.compose.theme.CyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

@Composable
fun TextWithLeadingIcon(
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: ImageVector,
    style: TextStyle = CyvitecTypography.body1,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // text next to it.
        Icon(
            imageVector = leadingIcon,
            contentDescription = null,
        )

        // This fixed gap applies at every call site, because the function has no parameter to
        // change it.
        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = text,
            style = style,
        )
    }
}

@LightAndDarkPreviews
@Composable
fun TextWithLeadingIconPreview() {
    // The preview passes only the two required arguments, so it shows the default modifier and the
    // body1 style.
    TextWithLeadingIcon(
        text = "Text with leading icon",
        leadingIcon = Icons.Filled.CreditCard,
    )
}
