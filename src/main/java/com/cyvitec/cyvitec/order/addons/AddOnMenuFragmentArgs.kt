/*
 * Carries the single termId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, both under the key "termId", with -1 as the default when the key is absent.
 */
package com.cyvitec.cyvitec.order.addons

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddOnMenuFragmentArgs(
    val termId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("termId", this.termId)
        return result
    }

    /**
     * Uses the same key as toBundle, so fromSavedStateHandle reads back what this writes; for
     * example, a termId of 7 comes back as 7.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("termId", this.termId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOnMenuFragmentArgs {
            // Sets the loader the bundle uses to unmarshal its contents before any key is read.
            bundle.classLoader = AddOnMenuFragmentArgs::class.java.classLoader
            val __termId : Int
            // A missing key gives -1, the same default as the constructor.
            if (bundle.containsKey("termId")) {
                __termId = bundle.getInt("termId")
            } else {
                __termId = -1
            }
            return AddOnMenuFragmentArgs(__termId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddOnMenuFragmentArgs {
            val __termId : Int?
            if (savedStateHandle.contains("termId")) {
                // The key can be present with a null value; an int cannot hold null, so that case
                // throws instead of defaulting.
                __termId = savedStateHandle["termId"]
                if (__termId == null) {
                    throw IllegalArgumentException("Argument \"termId\" of type integer does not support null values")
                }
            } else {
                // An absent key falls back to -1, matching fromBundle and the constructor default.
                __termId = -1
            }
            return AddOnMenuFragmentArgs(__termId)
        }
    }
}
