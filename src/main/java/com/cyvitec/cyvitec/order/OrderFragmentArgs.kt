/*
 * Carries one optional integer argument, termId, for the order screen. It converts that argument
 * to and from a Bundle or a SavedStateHandle. Every path stores it under the key "termId", and a
 * missing key always becomes -1.
 */
package com.cyvitec.cyvitec.order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderFragmentArgs(
  val termId: Int = -1
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("termId", this.termId)
    return result
  }

  /**
   * The SavedStateHandle returned here holds only the termId entry.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("termId", this.termId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderFragmentArgs {
      bundle.setClassLoader(OrderFragmentArgs::class.java.classLoader)
      val __termId : Int
      // The key is checked first because getInt would return 0 for a missing key. Checking keeps
      // the default at -1.
      if (bundle.containsKey("termId")) {
        __termId = bundle.getInt("termId")
      } else {
        __termId = -1
      }
      return OrderFragmentArgs(__termId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderFragmentArgs {
      val __termId : Int?
      if (savedStateHandle.contains("termId")) {
        // The typed read gives Int?, which is why the variable is declared nullable even though
        // the constructor needs a non-null Int.
        __termId = savedStateHandle["termId"]
        // If the key is present but holds null, this throws instead of defaulting to -1, because
        // the Int argument cannot be null.
        if (__termId == null) {
          throw IllegalArgumentException("Argument \"termId\" of type integer does not support null values")
        }
      } else {
        __termId = -1
      }
      return OrderFragmentArgs(__termId)
    }
  }
}
