/*
 * Function object that, when invoked, sets the shared selection to Dev without starting a switch
 * or wiping data.
 */
package com.cyvitec.cyvitec.settings.qamode

import androidx.compose.runtime.MutableState
import com.cyvitec.cyvitec.settings.qamode.EnvironmentSwitchActivity.ConfigOptions

internal class SelectDevOptionA(private val selectedOption: MutableState<ConfigOptions>) : () -> Unit {
    override fun invoke() {
        selectedOption.value = ConfigOptions.Dev
    }
}
