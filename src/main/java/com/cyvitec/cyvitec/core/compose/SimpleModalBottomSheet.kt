/*
 * Lays out the body of a confirm-style bottom sheet in one centered column. The caller supplies
 * the texts and click callbacks; this code owns no state and does not dismiss the sheet itself.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography

/**
 * Content of a modal bottom sheet: an optional header (shown when not blank), the body text, a
 * confirming pill button and, when [negativeButtonText] is given, a text button to back out.
 */
@Composable
fun SimpleModalBottomSheet(
    header: String,
    body: String,
    positiveButtonText: String,
    onPositiveButtonClicked: () -> Unit,
    negativeButtonText: String? = null,
    onNegativeButtonClicked: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isNotBlank also skips a header of only spaces, so passing "" or " " drops the title and
        // its 8 dp gap.
        if (header.isNotBlank()) {
            Text(
                text = header,
                style = cyvitecTypography.h3,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }
        Text(text = body, style = cyvitecTypography.body2, textAlign = TextAlign.Center)
        // Fills the width, with 24 dp above it to separate the action from the body text.
        Orange2PillButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            text = positiveButtonText,
            onClick = onPositiveButtonClicked
        )
        // Only the text decides whether the back-out button shows. With text but no callback, the
        // button still appears, and a tap does nothing because the lambda invokes the callback
        // through ?.
        if (negativeButtonText != null) {
            BasicTextButton(
                text = negativeButtonText,
                modifier = Modifier.padding(top = 8.dp),
                onClick = { onNegativeButtonClicked?.invoke() }
            )
        }
    }
}
