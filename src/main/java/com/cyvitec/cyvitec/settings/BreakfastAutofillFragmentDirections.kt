/*
 * Builds the navigation action from the breakfast screen to the replacement screen, carrying the
 * OnboardingPrefs under the key "pref". The private constructor leaves the companion factory as
 * the only entry point. That factory returns the private action type as a plain NavDirections.
 */
package com.cyvitec.cyvitec.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.R
import java.io.Serializable

class BreakfastAutofillFragmentDirections private constructor() {
  private data class ActionBreakfastAutofillFragmentToReplacementFragment(
    val pref: OnboardingPrefs
  ) : NavDirections {
    override val actionId: Int = R.id.action_breakfastAutofillFragment_to_replacementFragment

    /**
     * The Bundle is rebuilt on each read of arguments, using the same Parcelable-then-Serializable
     * choice and key as BreakfastAutofillFragmentArgs, so fromBundle on the target side finds
     * pref.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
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
    fun actionBreakfastAutofillFragmentToReplacementFragment(pref: OnboardingPrefs): NavDirections
        = ActionBreakfastAutofillFragmentToReplacementFragment(pref)
  }
}
