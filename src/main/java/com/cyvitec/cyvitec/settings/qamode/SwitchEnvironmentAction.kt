/*
 * Reads the selection when invoked rather than when built, so it applies the latest choice, which
 * wipes local data and ends the process.
 */
package com.cyvitec.cyvitec.settings.qamode

import androidx.compose.runtime.MutableState
import com.cyvitec.cyvitec.settings.qamode.EnvironmentSwitchActivity.ConfigOptions

internal class SwitchEnvironmentAction(
    private val activity: EnvironmentSwitchActivity,
    private val selectedOption: MutableState<ConfigOptions>
) : () -> Unit {
    override fun invoke() = activity.switchEnvironment(selectedOption.value)
}
