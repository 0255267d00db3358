/*
 * Carries the fragment's one required OnboardingPrefs argument under the key "pref". toBundle and
 * toSavedStateHandle write it, and fromBundle and fromSavedStateHandle read it back, so writers
 * and readers must agree on that key. Each path checks Parcelable before Serializable and throws
 * UnsupportedOperationException when the type implements neither. Both readers reject a missing or
 * null value.
 */
package com.cyvitec.cyvitec.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SurchargedAutofillFragmentArgs(
    val pref: OnboardingPrefs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the runtime object, and Parcelable comes first,
        // so a type implementing both interfaces is stored with putParcelable.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Follows the same Parcelable-first order as toBundle, so both stores hold the value in
        // the same form.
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
        fun fromBundle(bundle: Bundle): SurchargedAutofillFragmentArgs {
            // Setting the class loader lets the bundle rebuild the parcelled OnboardingPrefs; with
            // the default loader, unparcelling an app class can fail with ClassNotFoundException.
            bundle.classLoader = SurchargedAutofillFragmentArgs::class.java.classLoader
            val __pref : OnboardingPrefs?
            if (bundle.containsKey("pref")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingPrefs::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingPrefs::class.java)) {
                    // bundle.get returns whatever was stored, Parcelable or Serializable, so one
                    // cast covers both forms.
                    __pref = bundle.get("pref") as OnboardingPrefs?
                } else {
                    throw UnsupportedOperationException(OnboardingPrefs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected as well, so the constructor
                // below only ever receives a non-null value.
                if (__pref == null) {
                    throw IllegalArgumentException("Argument \"pref\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pref\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return SurchargedAutofillFragmentArgs(__pref)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SurchargedAutofillFragmentArgs {
            val __pref : OnboardingPrefs?
            if (savedStateHandle.contains("pref")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingPrefs::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingPrefs::class.java)) {
                    // Mirrors fromBundle without setting a class loader, and applies the same
                    // missing-key and null checks afterwards.
                    __pref = savedStateHandle.get<OnboardingPrefs?>("pref")
                } else {
                    throw UnsupportedOperationException(OnboardingPrefs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pref == null) {
                    throw IllegalArgumentException("Argument \"pref\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pref\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return SurchargedAutofillFragmentArgs(__pref)
        }
    }
}
