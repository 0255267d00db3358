/*
 * Builds one line of legal text in which the terms and privacy phrases are underlined and each
 * carries a URL annotation over exactly its own characters. ClickableText maps a tap offset back
 * to that annotation and hands the URL to onOptionSelected, while taps on plain words or spaces do
 * nothing. The text color is the ambient content color with the ambient alpha applied.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

/**
 * Renders in light and dark themes with a callback that ignores taps.
 */
@LightAndDarkPreviews
@Composable
fun LegalJargonPreview(){
    CyvitecThemePreview {
        LegalJargonUi(
            modifier = Modifier,
            onOptionSelected = {}
        )
    }
}

@Composable
fun LegalJargonUi(
    modifier: Modifier,
    onOptionSelected: (String) -> Unit
) {
    // Keep the appends in this order, because each annotation range is computed from the builder's
    // length right after its phrase is appended.
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(fontStyle = cyvitecTypography.body2.fontStyle)) {
            append(stringResource(id = R.string.legalJargon))
        }
        // The separating spaces sit outside the styled blocks, so they are neither underlined nor
        // clickable.
        append(" ")
        withStyle(
            style = SpanStyle(
                fontStyle = cyvitecTypography.body2.fontStyle,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(stringResource(id = R.string.cyvitecTerms))
            // Tag the text just appended with its link
            addStringAnnotation(
                "URL",
                "https://app.example/legal/terms-of-service",
                length - stringResource(id = R.string.cyvitecTerms).length,
                length
            )
        }
        append(" ")
        withStyle(
            style = SpanStyle(
                fontStyle = cyvitecTypography.body2.fontStyle
            )
        ) {
            append(stringResource(id = R.string.and))
        }
        append(" ")
        withStyle(
            style = SpanStyle(
                fontStyle = cyvitecTypography.body2.fontStyle,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(stringResource(id = R.string.privacyPolicy))
            // This uses the same range rule as the terms link: if the length is 80 after a
            // 14-character phrase, the annotation covers offsets 66 to 80.
            addStringAnnotation(
                "URL",
                "https://app.example/legal/privacy-policy",
                length - stringResource(id = R.string.privacyPolicy).length,
                length
            )
        }
    }
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = TextStyle.Default.copy(
            color = LocalContentColor.current.copy(LocalContentAlpha.current)
        )
    ) { offset ->
        annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
            .firstOrNull()
            ?.let {
                // Start and end are both the tap offset, so only an annotation covering that
                // character matches, and its item, the URL, is passed on.
                onOptionSelected(it.item)
            }
    }
}
