/*
 * Sets the shared selected option to Dev when invoked; it has the same effect as SelectDevOptionA
 * and triggers no switch.
 */
package com.cyvitec.cyvitec.settings.qamode

import androidx.compose.runtime.MutableState
import com.cyvitec.cyvitec.settings.qamode.EnvironmentSwitchActivity.ConfigOptions

internal class SelectDevOptionB(private val selectedOption: MutableState<ConfigOptions>) : () -> Unit {
    override fun invoke() {
        selectedOption.value = ConfigOptions.Dev
    }
}
