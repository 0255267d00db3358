/*
 * Two option rows reflect the MutableState passed in, with a Switch button and a Cancel text below
 * them, and both of those hand work to handler objects built with the activity. The caller owns
 * the state, so this composable only reads it for the radio marks and recomposes when it changes.
 * Each row gets separate handlers, one for a tap on the row and one for a tap on its radio button.
 */
package com.cyvitec.cyvitec.settings.qamode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.settings.qamode.EnvironmentSwitchActivity.ConfigOptions

/**
 * Prod and Dev rows with radio buttons; choosing only marks the option, Switch applies it and
 * Cancel leaves without a change.
 */
@Composable
fun EnvironmentSwitchContent(
    selectedOption: MutableState<ConfigOptions>,
    activity: EnvironmentSwitchActivity
) {
    Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
        Text(text = "Environment", style = cyvitecTypography.h3, modifier = Modifier.padding(bottom = 16.dp))
        // Each row's marked flag is computed from the state's current value, so at most one of
        // Prod and Dev shows as marked.
        EnvironmentOption("Prod", selectedOption.value == ConfigOptions.Prod, SelectProdOptionA(selectedOption), SelectProdOptionB(selectedOption))
        EnvironmentOption("Dev", selectedOption.value == ConfigOptions.Dev, SelectDevOptionA(selectedOption), SelectDevOptionB(selectedOption))
        // The Switch handler gets both the activity and the state, while Cancel below gets only
        // the activity.
        Orange2PillButton(
            modifier = Modifier.padding(top = 24.dp).align(Alignment.CenterHorizontally).largePillButton(),
            text = "Switch",
            onClick = SwitchEnvironmentAction(activity, selectedOption)
        )
        Text(
            text = "Cancel",
            modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally).clickable(onClick = FinishActivityAction(activity))
        )
    }
}

@Composable
private fun EnvironmentOption(title: String, selected: Boolean, onRowClick: () -> Unit, onRadioClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onRowClick).padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A tap on the radio button runs onRadioClick rather than the row's onRowClick, because
        // the button takes the click itself.
        RadioButton(selected = selected, onClick = onRadioClick)
        Text(text = title, modifier = Modifier.padding(start = 8.dp))
    }
}
