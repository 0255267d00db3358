/*
 * Holds the one navigation argument for ReplacementFragment and moves it in and out of a Bundle or
 * SavedStateHandle under the key "pref". Each conversion checks the class of OnboardingPrefs at
 * runtime, tries Parcelable first and then Serializable, and throws UnsupportedOperationException
 * if it is neither. Both factory methods require the key to be present and its value non-null and
 * throw IllegalArgumentException otherwise, so a parsed instance always holds a non-null pref.
 */
package com.cyvitec.cyvitec.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ReplacementFragmentArgs(
    val pref: OnboardingPrefs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both is stored as Parcelable; the
        // test depends only on the class, so every call takes the same branch.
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
        fun fromBundle(bundle: Bundle): ReplacementFragmentArgs {
            // Set before reading so that a parcelled value can be rebuilt with this class's
            // loader.
            bundle.setClassLoader(ReplacementFragmentArgs::class.java.classLoader)
            val __pref : OnboardingPrefs?
            if (bundle.containsKey("pref")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingPrefs::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingPrefs::class.java)) {
                    // A value of another type stored under "pref" fails this cast with
                    // ClassCastException.
                    __pref = bundle.get("pref") as OnboardingPrefs?
                } else {
                    throw UnsupportedOperationException(OnboardingPrefs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is also true for a key stored with null, so presence and a non-null
                // value are checked separately.
                if (__pref == null) {
                    throw IllegalArgumentException("Argument \"pref\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pref\" is missing and does not have an android:defaultValue")
            }
            return ReplacementFragmentArgs(__pref)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReplacementFragmentArgs {
            // Uses the same checks and errors as fromBundle, but reads from the handle and needs
            // no class loader step.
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
            return ReplacementFragmentArgs(__pref)
        }
    }
}
