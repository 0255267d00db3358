/*
 * Builds the navigation action from the double-fill screen to the surcharged autofill screen,
 * packing an OnboardingPrefs into the action's argument Bundle under the key pref.
 */
package com.cyvitec.cyvitec.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.R
import java.io.Serializable

class DoubleFillFragmentDirections private constructor() {
  private data class ActionDoubleFillFragmentToSurchargedAutofillFragment(
    val pref: OnboardingPrefs
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_doubleFillFragment_to_surchargedAutofillFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built each time arguments is read.
        val result = Bundle()
        // OnboardingPrefs is Parcelable through @Parcelize, so this first branch is taken; the
        // Serializable and exception branches apply only if that type implements neither
        // interface.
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
    public fun actionDoubleFillFragmentToSurchargedAutofillFragment(pref: OnboardingPrefs):
        NavDirections = ActionDoubleFillFragmentToSurchargedAutofillFragment(pref)
  }
}
