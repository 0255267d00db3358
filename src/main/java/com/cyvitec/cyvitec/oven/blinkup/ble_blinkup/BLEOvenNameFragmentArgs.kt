/*
 * Carries the single required wifiNetwork argument of the oven-name screen and converts it to and
 * from a Bundle or SavedStateHandle under the key "wifiNetwork". Writing stores the value as
 * Parcelable or, failing that, Serializable, chosen by checking OvenConfig's class at runtime.
 * Reading casts it back and rejects a missing key or a null value with IllegalArgumentException.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyvitec.cyvitec.models.ble.OvenConfig
import java.io.Serializable

data class BLEOvenNameFragmentArgs(
  public val wifiNetwork: OvenConfig
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    // If it implements neither, the method throws instead of returning a bundle.
    if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java)) {
      result.putParcelable("wifiNetwork", this.wifiNetwork as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
      result.putSerializable("wifiNetwork", this.wifiNetwork as Serializable)
    } else {
      throw UnsupportedOperationException(OvenConfig::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same key and branch order, so fromSavedStateHandle can read the
   * result back.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java)) {
      result.set("wifiNetwork", this.wifiNetwork as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
      result.set("wifiNetwork", this.wifiNetwork as Serializable)
    } else {
      throw UnsupportedOperationException(OvenConfig::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): BLEOvenNameFragmentArgs {
      // Setting this class's loader lets an app class such as OvenConfig be found when the stored
      // value is unmarshalled.
      bundle.setClassLoader(BLEOvenNameFragmentArgs::class.java.classLoader)
      val __wifiNetwork : OvenConfig?
      if (bundle.containsKey("wifiNetwork")) {
        if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
          // The DEPRECATION suppression covers bundle.get. Casting to OvenConfig? lets a stored
          // null reach the explicit check below.
          __wifiNetwork = bundle.get("wifiNetwork") as OvenConfig?
        } else {
          throw UnsupportedOperationException(OvenConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__wifiNetwork == null) {
          throw IllegalArgumentException("Argument \"wifiNetwork\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wifiNetwork\" is missing and does not have an android:defaultValue")
      }
      return BLEOvenNameFragmentArgs(__wifiNetwork)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BLEOvenNameFragmentArgs {
      // Unlike fromBundle, no class loader is set. The key and null checks match, so a missing or
      // null value throws IllegalArgumentException.
      val __wifiNetwork : OvenConfig?
      if (savedStateHandle.contains("wifiNetwork")) {
        if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
          __wifiNetwork = savedStateHandle.get<OvenConfig?>("wifiNetwork")
        } else {
          throw UnsupportedOperationException(OvenConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__wifiNetwork == null) {
          throw IllegalArgumentException("Argument \"wifiNetwork\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wifiNetwork\" is missing and does not have an android:defaultValue")
      }
      return BLEOvenNameFragmentArgs(__wifiNetwork)
    }
  }
}
