/*
 * Renders a section title as a single Text that starts with an inline plus icon, followed by the
 * given title, in the h2 style with underline. The icon is attached through a placeholder id that
 * must appear both in the inline content map and in the annotated string. A preview shows the
 * title inside the preview theme.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall

@Composable
fun CustomizeItTitle(
    modifier: Modifier = Modifier,
    title: String,
) {
    // The 24.sp width and height scale with the user's font size, and TextCenter centers the icon
    // on the text line. Passing a null contentDescription leaves the icon unlabeled.
    val inlineContent =
        mapOf(
            "customizeItIcon" to
                InlineTextContent(
                    Placeholder(
                        24.sp,
                        24.sp,
                        PlaceholderVerticalAlign.TextCenter,
                    ),
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.plus),
                        contentDescription = null,
                    )
                },
        )

    // Icon placeholder followed by the title text
    val annotatedString =
        buildAnnotatedString {
            // The id must match the inlineContent key above; if the two differ, the icon is not
            // drawn for this span.
            appendInlineContent("customizeItIcon", " ")
            append(title)
        }

    Text(
        modifier = modifier,
        text = annotatedString,
        inlineContent = inlineContent,
        style = cyvitecTypography.h2.copy(textDecoration = TextDecoration.Underline),
    )
}

@LightAndDarkPreviewsSmall
@Composable
fun CustomizeItTitlePreview() {
    CyvitecThemePreview {
        Column {
            CustomizeItTitle(title = "Customize It")
        }
    }
}
