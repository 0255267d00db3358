/*
 * Builds a Compose help screen that shows scrollable Wi-Fi setup tips under a top bar and keeps a
 * support-contact panel in a bottom sheet that starts hidden. SetupHelpTipsUI owns one boolean
 * flag: the top bar's contact action raises it, two effects keep it in step with the sheet's real
 * state, and the sheet content gets the current support hours and the chat callback.
 * SetupTipContent renders fixed string resources, and WifiTip pairs each router or provider
 * heading with its text.
 */
package com.cyvitec.cyvitec.oven.setuphelp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.GreyPillButton
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

@Composable
fun SetupHelpTipsUI(
    supportHours: MutableState<String>,
    navigateUp: () -> Unit,
    startChat: (String) -> Unit = { },
) {
    // Only this flag drives the sheet. The top bar's contact action sets it true, and the sheet's
    // close callback or a swipe that collapses the sheet sets it false.
    val bottomSheetShowing = remember { mutableStateOf(false) }
    // The sheet starts Collapsed, and because sheetPeekHeight is 0.dp below, a collapsed sheet is
    // fully out of view, so the screen opens showing only the tips.
    val bottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed))
    // Restarts whenever the flag flips. expand and collapse are suspending animations, so a new
    // flag value cancels any animation still running and starts the opposite one.
    LaunchedEffect(key1 = bottomSheetShowing.value) {
        if (bottomSheetShowing.value) {
            bottomSheetScaffoldState.bottomSheetState.expand()
        } else {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
    // Needed when the user swipes the sheet shut: the flag would otherwise stay true, the next
    // contact tap would set the same value, the effect above would not restart, and the sheet
    // would not reopen. When the collapse came from the flag itself, writing false again changes
    // nothing.
    LaunchedEffect(key1 = bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
        if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
            bottomSheetShowing.value = false
        }
    }


    // Support hours are read through .value inside sheetContent, so a change to the shared state
    // recomposes the contact panel with the new text.
    BottomSheetScaffold(
        scaffoldState = bottomSheetScaffoldState,
        sheetContent = {
            SetupHelpContactUi(supportHours.value,
                { bottomSheetShowing.value = false },
                startChat)
        },
        sheetPeekHeight = 0.dp,
        topBar = {
            SetupHelpTopBar(navigateUp = navigateUp, onContactSupport = {
                bottomSheetShowing.value = true
            })
        }) {
        // The tips are the scaffold body, and the hidden sheet expands over them.
        SetupTipContent()
    }

}

/**
 * Top bar with an empty title: the back arrow calls navigateUp and a pill button in the actions
 * slot calls onContactSupport.
 */
@Composable
fun SetupHelpTopBar(
    navigateUp: () -> Unit = {},
    onContactSupport: () -> Unit = {},
) {
    TopAppBar(title = {}, navigationIcon = {
        IconButton(onClick = { navigateUp() }) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = stringResource(R.string.content_description_nav_back),
            )
        }
    }, actions = {
        GreyPillButton(
            text = stringResource(R.string.contact_cs),
            onClick = { onContactSupport() }
        )
    })
}

/**
 * Static scrolling tips page with three headed sections, each built from lists of string
 * resources.
 */
@Composable
fun SetupTipContent() {
    // Remembered so the scroll position survives recomposition, for example when the sheet opens
    // or closes.
    val state = rememberScrollState()
    // The horizontal padding is applied before verticalScroll, so the 16dp margins sit outside the
    // scrolling area.
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(start = 16.dp, end = 16.dp)
        .verticalScroll(state)) {
        Text(
            text = stringResource(R.string.wifi_setup_help),
            style = cyvitecTypography.h1,
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)
        )
        // Each of the four general tips is followed by a 16dp spacer. With the extra 16dp spacer
        // after the loop, there is 32dp between the last tip and the next heading.
        listOf(
            stringResource(R.string.wifi_tips_1),
            stringResource(R.string.wifi_tips_2),
            stringResource(R.string.wifi_tips_3),
            stringResource(R.string.wifi_tips_4),
        ).forEach {
            Text(
                text = it,
                style = cyvitecTypography.h4
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.router_troubleshooting),
            style = cyvitecTypography.h1,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // Every WifiTip renders the same way: title in h3, a 4dp gap, body in body2, then a 16dp
        // gap.
        listOf(
            WifiTip(
                stringResource(R.string.eero_tip_title),
                stringResource(R.string.eero_tip_body)
            ),
            WifiTip(
                stringResource(R.string.tp_deco_tip_title),
                stringResource(R.string.tp_deco_tip_body)
            ),
            WifiTip(
                stringResource(R.string.ubiquiti_tip_title),
                stringResource(R.string.ubiquiti_tip_body)
            ),
            WifiTip(
                stringResource(R.string.orbi_tip_title),
                stringResource(R.string.orbi_tip_body)
            )
        ).forEach {
            Text(
                text = it.title, style = cyvitecTypography.h3
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = it.body, style = cyvitecTypography.body2)
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Same 16dp-plus-16dp spacing as between the earlier sections, giving 32dp before the
        // provider heading.
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.provider_troubleshooting),
            style = cyvitecTypography.h3,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // Provider tips use the same per-item layout and spacing as the router list above.
        listOf(
            WifiTip(
                stringResource(R.string.sparklight_tip_title),
                stringResource(R.string.sparklight_tip_body)
            ),
            WifiTip(
                stringResource(R.string.comcast_tip_title),
                stringResource(R.string.comcast_tip_body)
            ),
            WifiTip(
                stringResource(R.string.verizon_tip_title),
                stringResource(R.string.verizon_tip_body)
            ),
            WifiTip(
                stringResource(R.string.rcn_tip_title), stringResource(R.string.rcn_tip_body)
            )
        ).forEach {
            Text(
                text = it.title, style = cyvitecTypography.h3
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = it.body, style = cyvitecTypography.body2)
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Together with the last item's 16dp spacer, this leaves 32dp below the final tip at the
        // end of the scroll.
        Spacer(modifier = Modifier.height(16.dp))
    }

}

/**
 * Renders the full screen in light and dark themes with no-op navigation and chat callbacks.
 */
@LightAndDarkPreviews
@Composable
fun SetupTipsPreview() {
    CyvitecThemePreview {
        // Wrapped in MutableState because SetupHelpTipsUI takes the state object itself and reads
        // its value when it builds the sheet.
        val supportHours = remember { mutableStateOf("9am - 5pm") }
        SetupHelpTipsUI(supportHours, {}, {})
    }
}

/**
 * One router or provider tip: a heading and its text.
 */
data class WifiTip(val title: String, val body: String)
