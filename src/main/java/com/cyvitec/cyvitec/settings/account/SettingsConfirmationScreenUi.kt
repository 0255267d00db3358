/*
 * Lays out a full-height, vertically scrollable confirmation screen with a heading, body text, a
 * primary action and a cancel action, all stacked and centered. The caller supplies every string
 * and both click handlers, so the screen keeps no state of its own beyond its scroll position. Two
 * private previews fill it with the delete-account strings.
 */
package com.cyvitec.cyvitec.settings.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.buttons.ThinPillButton
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

@Composable
fun SettingsConfirmationScreen(
  title: String,
  body: String,
  ctaLabel: String,
  cancelLabel: String,
  onCtaClick: () -> Unit,
  onCancelClick: () -> Unit,
) {
  // Padding comes before verticalScroll, so the 16/24 dp insets stay fixed around the viewport
  // instead of scrolling with the content; rememberScrollState keeps the scroll offset across
  // recompositions.
  Column(
    modifier =
      Modifier
        .fillMaxHeight()
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 24.dp)
        .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The 16 dp bottom padding is the only gap between heading and body.
    Text(text = title, modifier = Modifier.padding(bottom = 16.dp), style = cyvitecTypography.h1)
    Text(text = body, style = cyvitecTypography.body2)
    Spacer(Modifier.weight(1f))
    // The primary action sits above the cancel action, and each button calls only its own
    // callback.
    ThinPillButton(ctaLabel, onClick = onCtaClick)
    BasicTextButton(cancelLabel, onClick = onCancelClick)
  }
}

/**
 * The cancel label is a literal here, while the other three texts come from string resources.
 */
@LightAndDarkPreviews
@Composable
private fun SettingsConfirmationScreenPreview() {
  SettingsConfirmationScreen(
    title = stringResource(R.string.delete_account_title),
    body = stringResource(R.string.delete_account_body),
    ctaLabel = stringResource(R.string.delete_account_cta),
    cancelLabel = "Cancel",
    onCtaClick = {},
    onCancelClick = {},
  )
}

/**
 * Uses the same arguments as the preview above.
 */
@Composable
private fun SettingsConfirmationScreenLargeFontPreview() {
  SettingsConfirmationScreen(
    title = stringResource(R.string.delete_account_title),
    body = stringResource(R.string.delete_account_body),
    ctaLabel = stringResource(R.string.delete_account_cta),
    cancelLabel = "Cancel",
    onCtaClick = {},
    onCancelClick = {},
  )
}
