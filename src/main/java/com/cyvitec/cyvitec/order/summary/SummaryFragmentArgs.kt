/*
 * Holds the single termId navigation argument for the summary screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "termId". Both writers and both readers use that same
 * key, so a value written by toBundle or toSavedStateHandle reads back unchanged. An absent key
 * yields the default -1 on either path.
 */
package com.cyvitec.cyvitec.order.summary

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SummaryFragmentArgs(
    val termId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("termId", this.termId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["termId"] = this.termId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SummaryFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = SummaryFragmentArgs::class.java.classLoader
            val __termId : Int
            if (bundle.containsKey("termId")) {
                __termId = bundle.getInt("termId")
            } else {
                // A missing key falls back to -1, the same default as the constructor, so an empty
                // Bundle gives SummaryFragmentArgs(-1).
                __termId = -1
            }
            return SummaryFragmentArgs(__termId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SummaryFragmentArgs {
            val __termId : Int?
            if (savedStateHandle.contains("termId")) {
                __termId = savedStateHandle["termId"]
                // A key that is present but holds null is rejected instead of falling back to -1,
                // because termId is a non-null Int.
                if (__termId == null) {
                    throw IllegalArgumentException(
                            "Argument \"termId\" of type integer does not support null values")
                }
            } else {
                // An absent key gives -1 here, just as in fromBundle.
                __termId = -1
            }
            return SummaryFragmentArgs(__termId)
        }
    }
}
