/*
 * Exposes the navigation graph's global action to the oven fragment through a companion function.
 */
package com.cyvitec.cyvitec.oven.cook

import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.OvenNavGraphDirections

class OvenFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToOvenFragment(): NavDirections = OvenNavGraphDirections.actionGlobalToOvenFragment()
    }
}
