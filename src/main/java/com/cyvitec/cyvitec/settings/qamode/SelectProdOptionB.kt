/*
 * Identical in effect to SelectProdOptionA: invoking it stores Prod in the shared MutableState and
 * does nothing else.
 */
package com.cyvitec.cyvitec.settings.qamode

import androidx.compose.runtime.MutableState
import com.cyvitec.cyvitec.settings.qamode.EnvironmentSwitchActivity.ConfigOptions

internal class SelectProdOptionB(private val selectedOption: MutableState<ConfigOptions>) : () -> Unit {
    override fun invoke() {
        selectedOption.value = ConfigOptions.Prod
    }
}
