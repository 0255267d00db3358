/*
 * Shows a setup-oven card only while the injected OvenBannerViewModel reports the banner visible,
 * so the card vanishes on the next recomposition once that state turns false. Tapping the pill
 * button logs the tab it was tapped on and opens BlinkupActivity. Tapping the close icon logs a
 * separate event and hands the dismissal to the view model.
 */
package com.cyvitec.cyvitec.core.compose

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.oven.OvenBannerViewModel
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BlinkupActivity

/**
 * Card asking to set up an oven, shown on the tab named [tabName] (index [tabIndex], as in
 * Constants.kt). The button starts oven setup; the close icon hides the banner for good.
 */
@Composable
fun ConnectOvenBanner(
    tabName: String,
    tabIndex: String,
    modifier: Modifier = Modifier,
    viewModel: OvenBannerViewModel = hiltViewModel()
) {
    // Collected as Compose state, so each change of the view model's flag recomposes the banner.
    val isBannerVisible by viewModel.isBannerVisible.collectAsState()
    // Returning here emits nothing, so a hidden banner takes no space in the caller's layout.
    if (!isBannerVisible) return
    // Read during composition because the click lambdas below cannot read composition locals; they
    // use this context to start the activity.
    val context = LocalContext.current

    BasicCard(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title all the width the button and icon leave over, which pushes
            // those two to the end of the row.
            Text(
                text = stringResource(R.string.setup_oven_title),
                style = cyvitecTypography.h4,
                modifier = Modifier.weight(1f)
            )
            // The tap is logged with the tab's index and name before the setup activity is
            // started.
            Orange2PillButton(
                text = stringResource(R.string.connect_to_oven),
                onClick = {
                    logFs(AnalyticEvent.TappedOvenSetup(tabIndex, tabName))
                    context.startActivity(Intent(context, BlinkupActivity::class.java))
                }
            )
            IconButton(onClick = {
                logFs(AnalyticEvent.TapsCloseOvenBanner)
                viewModel.onIconButtonClick()
            }) {
                // Tinted with the orange theme color, whatever colors the drawable itself carries.
                Image(
                    painter = painterResource(id = R.drawable.ic_cancel),
                    contentDescription = "Dismiss",
                    colorFilter = ColorFilter.tint(cyvitecOrange)
                )
            }
        }
    }
}
