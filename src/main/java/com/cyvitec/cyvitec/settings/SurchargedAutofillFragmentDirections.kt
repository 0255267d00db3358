/*
 * Builds the navigation action that leads to the breakfast autofill fragment, with an
 * OnboardingPrefs value under the key "pref". The outer constructor and the action class are
 * private, so the companion factory is the only way to obtain one. Navigation reads actionId and
 * arguments from the returned NavDirections.
 */
package com.cyvitec.cyvitec.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.R
import java.io.Serializable

class SurchargedAutofillFragmentDirections private constructor() {
  private data class ActionSurchargedAutofillFragmentToBreakfastAutofillFragment(
    val pref: OnboardingPrefs
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_surchargedAutofillFragment_to_breakfastAutofillFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same key and Parcelable-first order as SurchargedAutofillFragmentArgs.toBundle.
        if (Parcelable::class.java.isAssignableFrom(OnboardingPrefs::class.java)) {
          result.putParcelable("pref", this.pref as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingPrefs::class.java)) {
          result.putSerializable("pref", this.pref as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingPrefs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionSurchargedAutofillFragmentToBreakfastAutofillFragment(pref: OnboardingPrefs):
        NavDirections = ActionSurchargedAutofillFragmentToBreakfastAutofillFragment(pref)
  }
}
