/*
 * Builds the notification settings screen: a themed scaffold with a top bar that calls navigateUp,
 * and a scrolling column with one row per entry in the view model's options. Each row shows the
 * option's title and subtitle string resources beside a switch, and a tap anywhere on the row
 * passes the flipped value to viewModel.toggleOption. Rows read option.isEnabled.value during
 * composition, so they redraw when that state changes; the switch moves only if toggleOption
 * updates isEnabled.
 */
package com.cyvitec.cyvitec.settings.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.TopAppBarImpl
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecSwitchColors
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall

@Composable
fun NotificationsSettingScreen(viewModel: NotificationsSettingsViewModel, navigateUp: () -> Unit) {
    CyvitecTheme {
        Scaffold(
            topBar = { notificationsSettingsTopBar(navigateUp) },
            content = { notificationsSettingsContent(viewModel) }
        )
    }
}

@Composable
fun NotificationSettingsOptionRow(
    option: NotificationOption,
    onValueChange: (Boolean) -> Unit
) {
    // The whole row is the toggleable target with the switch role, so a tap on the text toggles
    // too and accessibility services announce one switch; onValueChange receives the negation of
    // the current value, e.g. true gives false.
    ConstraintLayout(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .toggleable(
                value = option.isEnabled.value,
                role = Role.Switch,
                onValueChange = { onValueChange(it) }
            )
    ) {
        // The references let the text column be bounded by the switch's start edge.
        val (title, switch) = createRefs()
        Column(
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(switch.start)
                    // Because the width fills the space between the parent's start and the switch,
                    // long titles or subtitles wrap instead of running under the switch.
                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(option.title),
                style = cyvitecTypography.h4
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(option.subtitle),
                style = cyvitecTypography.body2
            )
        }
        // onCheckedChange is null so the switch takes no clicks of its own and the row's
        // toggleable handles them all; the start padding keeps a 16dp gap from the text.
        Switch(
            checked = option.isEnabled.value,
            onCheckedChange = null,
            colors = cyvitecSwitchColors(),
            modifier = Modifier
                .padding(start = 16.dp)
                .constrainAs(switch) {
                    switchConstraints()
                }
        )
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun NotificationSettingsOptionRowPreview() {
    CyvitecThemePreview {
        // The preview passes a no-op onValueChange, so the switch stays on when tapped.
        val notificationOption = NotificationOption(
            title = R.string.placeholder,
            subtitle = R.string.placeholder,
            iterableMessageTypeID = 0,
            isEnabled = mutableStateOf(true)
        )
        NotificationSettingsOptionRow(
            option = notificationOption,
            onValueChange = {}
        )
    }
}

@Composable
fun notificationsSettingsTopBar(navigateUp: () -> Unit) {
    TopAppBarImpl(title = stringResource(R.string.notifications_settings_title), action = navigateUp)
}

@Composable
fun notificationsSettingsContent(viewModel: NotificationsSettingsViewModel) {
    // The options are composed in a plain scrollable Column rather than a lazy list, so every row
    // is built at once.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        viewModel.options.forEach { option ->
            NotificationSettingsOptionRow(option) { viewModel.toggleOption(option, it) }
        }
    }
}

/**
 * The switch sits at the row's end, centred vertically.
 */
fun ConstrainScope.switchConstraints() {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)
}
