/*
 * Carries the single required OnboardingPrefs navigation argument under the key "pref" and
 * converts it to and from a Bundle or a SavedStateHandle. Writing picks Parcelable first and
 * Serializable second by checking the OnboardingPrefs class, not the instance, so every call takes
 * the same branch. A type that is neither makes every conversion throw
 * UnsupportedOperationException. Both readers require the key to be present and non-null and throw
 * IllegalArgumentException otherwise, so a bad argument fails when it is read.
 */
package com.cyvitec.cyvitec.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class BreakfastAutofillFragmentArgs(
  val pref: OnboardingPrefs
) : NavArgs {
  /**
   * The cast to Parcelable or Serializable cannot fail once the matching isAssignableFrom check on
   * the class has passed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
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

  /**
   * Uses the same branch order and key as toBundle but stores pref in a fresh SavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OnboardingPrefs::class.java)) {
      result.set("pref", this.pref as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingPrefs::class.java)) {
      result.set("pref", this.pref as Serializable)
    } else {
      throw UnsupportedOperationException(OnboardingPrefs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BreakfastAutofillFragmentArgs {
      // The class loader is set before reading so that an unparcelled OnboardingPrefs can be
      // resolved from the app's classes.
      bundle.setClassLoader(BreakfastAutofillFragmentArgs::class.java.classLoader)
      val __pref : OnboardingPrefs?
      if (bundle.containsKey("pref")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingPrefs::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingPrefs::class.java)) {
          // The stored object is cast to a nullable OnboardingPrefs, and the null check below then
          // rejects a key that was stored with a null value.
          __pref = bundle.get("pref") as OnboardingPrefs?
        } else {
          throw UnsupportedOperationException(OnboardingPrefs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pref == null) {
          throw IllegalArgumentException("Argument \"pref\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A Bundle without the key fails here, because pref has no default value.
        throw IllegalArgumentException("Required argument \"pref\" is missing and does not have an android:defaultValue")
      }
      return BreakfastAutofillFragmentArgs(__pref)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BreakfastAutofillFragmentArgs {
      val __pref : OnboardingPrefs?
      if (savedStateHandle.contains("pref")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingPrefs::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingPrefs::class.java)) {
          __pref = savedStateHandle.get<OnboardingPrefs?>("pref")
        } else {
          throw UnsupportedOperationException(OnboardingPrefs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pref == null) {
          throw IllegalArgumentException("Argument \"pref\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pref\" is missing and does not have an android:defaultValue")
      }
      return BreakfastAutofillFragmentArgs(__pref)
    }
  }
}
