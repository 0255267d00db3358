/*
 * Forwards the nav graph's global action to the oven fragment; the private constructor prevents
 * instances.
 */
package com.cyvitec.cyvitec.recipes.assist

import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.OvenNavGraphDirections

class CookingFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToOvenFragment(): NavDirections =
            OvenNavGraphDirections.actionGlobalToOvenFragment()
    }
}
