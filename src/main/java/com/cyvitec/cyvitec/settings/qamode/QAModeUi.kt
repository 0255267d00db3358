/*
 * Builds the QA-mode settings screen in Compose. QAModeUi wraps a themed scaffold whose top-bar
 * action calls the caller's navigateUp, and hands the scaffold body to a nav host.
 * QaModeHomeScreen lists four options, each built by QaModeOption. Two options move within that
 * nav host by route string, and two leave it by starting another activity through the
 * composition's context.
 */
package com.cyvitec.cyvitec.settings.qamode

import android.content.Intent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.TopAppBarImpl
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BlinkupActivity

@Composable
fun QAModeUi(navigateUp: () -> Unit) {
    CyvitecTheme {
        Scaffold(
            topBar = {
                TopAppBarImpl(
                    stringResource(R.string.qa_mode_title),
                    action = { navigateUp() }
                )
            }
        ) {
            // The nav host holds the graph of the home, push-token and meal-viewer screens.
            QaModeNavHost()
        }
    }
}

@Composable
fun QaModeHomeScreen(navController: NavController) {
    // This is read during composition so that the click lambdas below start activities from the
    // context that hosts this UI.
    val baseContext = LocalContext.current
    Column(modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth()
    ) {
        QaModeOption(
            title = stringResource(R.string.push_tokens),
            description = stringResource(R.string.push_tokens_description)
        ) {
            // The route must match a destination in the controller's graph; an unknown route makes
            // navigate throw when the row is tapped.
            navController.navigate("push_tokens")
        }
        QaModeOption(
            title = stringResource(R.string.lookup_meal),
            description = stringResource(R.string.view_a_meal_by_id)
        ) {
            navController.navigate("meal_viewer")
        }
        QaModeOption(
            title = stringResource(R.string.qr_blinkup),
            description = stringResource(R.string.use_a_qr_to_get_your_oven_online)
        ) {
            baseContext.startActivity(BlinkupActivity.qrBlinkupIntent(baseContext))
        }
        // Unlike the entries above, this title and description are literal text rather than string
        // resources, so they stay the same in every locale.
        QaModeOption(
                title = "Environment",
                description = "Switch API Instances"
        ) {
            val intent = Intent(baseContext, EnvironmentSwitchActivity::class.java)
            baseContext.startActivity(intent)
        }
    }
}

@Composable
fun QaModeOption(
    title: String,
    description: String,
    onClick: () -> Unit
) {
    // Because padding comes before clickable in the chain, the 16dp top gap sits outside the touch
    // target, so only the area below the gap responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(text = title)
            Text(
                text = description,
                modifier = Modifier.padding(top = 4.dp),
                style = cyvitecTypography.body2
            )
        }
        // The chevron has a null content description because the two texts already describe the
        // row for accessibility.
        Icon(Icons.Filled.ChevronRight, contentDescription = null, Modifier.padding(start = 16.dp))
    }
}
