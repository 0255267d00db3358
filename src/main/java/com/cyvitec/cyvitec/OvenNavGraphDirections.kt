/*
 * Offers a global action to the oven screen with no arguments, so its Bundle is empty.
 */
package com.cyvitec.cyvitec

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class OvenNavGraphDirections private constructor() {
  companion object {
    fun actionGlobalToOvenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionGlobalToOvenFragment)
  }
}
