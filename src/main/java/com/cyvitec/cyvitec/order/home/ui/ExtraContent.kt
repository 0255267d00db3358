/*
 * Draws an order home footer: a divider above a padded row that shows a progress spinner while
 * loading, and otherwise a text line with an optional update-plan pill button. All three choices
 * come from the loading, copyToShow and showSubmit values held by FooterData, read through .value
 * on each composition. The button's click is forwarded to the caller's onUpdatePlanClick callback.
 * The preview renders the footer inside the app theme with a default FooterData, in light and
 * dark.
 */
package com.cyvitec.cyvitec.order.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.order.home.FooterData

@LightAndDarkPreviews
@Composable
fun HomeScreenItemFooterPreview() {
    CyvitecThemePreview {
        HomeScreenItemFooter(
            FooterData(),
        )
    }
}

@Composable
fun HomeScreenItemFooter(
    footerData: FooterData,
    onUpdatePlanClick: () -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 4.dp,
                    end = 4.dp,
                    bottom = 16.dp,
                    top = 16.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // When loading is true only the spinner is drawn, and the text and button are skipped,
            // so the button cannot be clicked mid-load.
            if (footerData.loading.value) {
                CircularProgressIndicator()
            } else {
                // The text takes half the row width (0.5f) when the button is present, leaving
                // room for it, and the full width otherwise.
                Text(
                    text = footerData.copyToShow.value,
                    modifier = Modifier
                        .fillMaxWidth(if (footerData.showSubmit.value) 0.5f else 1f)
                        .wrapContentSize()
                        .padding(start = 16.dp),
                    textAlign = TextAlign.Start,
                    style = cyvitecTypography.h3,
                )
                if (footerData.showSubmit.value) {
                    // Without a supplied callback the click does nothing, since onUpdatePlanClick
                    // defaults to an empty lambda.
                    Orange2PillButton(
                        text = stringResource(R.string.update_plan),
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(
                                start = 8.dp,
                                end = 16.dp,
                            ),
                        onClick = onUpdatePlanClick,
                    )
                }
            }
        }
    }
}
