/*
 * Builds a support-contact section for setup help, made of a divider, a full-width chat button and
 * a centered support-hours line. SetupHelpContactUi keeps a remembered comment string and wraps
 * the chat tap so the caller gets that string, then navigateUp runs, then the string is cleared.
 * ReportBottomButtons only lays out the pieces and forwards the tap. The preview functions render
 * both with a sample hours string.
 */
package com.cyvitec.cyvitec.oven.setuphelp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

@Composable
fun SetupHelpContactUi(
    supportHours: String,
    navigateUp: () -> Unit = {},
    onChatCallback: (String) -> Unit = {},
) {
    // remember keeps the same state object across recompositions, so the value lasts until this
    // composable leaves composition.
    val comments = remember { mutableStateOf("") }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The also chain runs in order: onChatCallback gets the current comments first, then
        // navigateUp, then comments resets to empty, so the callback always sees the value before
        // it is cleared.
        ReportBottomButtons(
            supportHours = supportHours,
            onChatCallback = { onChatCallback(comments.value).also { navigateUp().also { comments.value = "" } } },
        )
    }
}

@LightAndDarkPreviews
@Composable
fun SetupHelpContactUiPreview() {
    CyvitecThemePreview {
        SetupHelpContactUi(supportHours = "Monday - Friday 8:00am - 7:00pm Eastern Time")
    }
}

@Composable
fun ReportBottomButtons(
    modifier: Modifier = Modifier,
    supportHours: String,
    onChatCallback: () -> Unit = {},
) {
    // Wraps its content in CyvitecTheme on every call, nesting inside any theme the caller already
    // applied.
    CyvitecTheme {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Divider(
                modifier = Modifier.padding(top = 16.dp),
                thickness = 1.dp
            )
            // The click is forwarded with no argument, so any data to send must come from the
            // closure the caller passes in, as SetupHelpContactUi does.
            Orange2PillButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 16.dp),
                text = stringResource(R.string.chat_with_support),
                onClick = { onChatCallback() },
            )
            // The hours string is shown exactly as given, and the bottom padding closes the
            // section.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                text = supportHours,
                textAlign = TextAlign.Center,
                style = cyvitecTypography.body1,
            )
        }
    }
}

@LightAndDarkPreviews
@Composable
fun ReportButtonsPreview() {
    CyvitecThemePreview {
        // Uses the default no-op onChatCallback, so tapping the button in the preview does
        // nothing.
        ReportBottomButtons(
            supportHours = "Monday - Friday 8:00am - 7:00pm Eastern Time"
        )
    }
}
