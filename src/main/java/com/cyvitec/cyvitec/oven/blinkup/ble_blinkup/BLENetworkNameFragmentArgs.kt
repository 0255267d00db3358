/*
 * Converts the one required wifiNetwork argument, an OvenConfig, to and from the Bundle and
 * SavedStateHandle forms that navigation uses, always under the key "wifiNetwork". When writing,
 * the Parcelable form is chosen before the Serializable form, based on OvenConfig's declared class
 * rather than the instance. When reading, a missing key or a stored null throws
 * IllegalArgumentException. An OvenConfig class that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException in every method. BLENetworkNameFragment reads its network through
 * fromBundle.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.cyvitec.cyvitec.models.ble.OvenConfig

import java.io.Serializable

data class BLENetworkNameFragmentArgs(
  val wifiNetwork: OvenConfig
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // A class that implements both interfaces is stored as Parcelable, because this branch is
    // tested first.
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

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BLENetworkNameFragmentArgs {
      // Points unmarshalling of the stored OvenConfig at this app's class loader rather than the
      // bundle's default one.
      bundle.setClassLoader(BLENetworkNameFragmentArgs::class.java.classLoader)
      val __wifiNetwork : OvenConfig?
      if (bundle.containsKey("wifiNetwork")) {
        if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
          // The cast is to a nullable type, so a stored null gets past this line and is rejected
          // by the explicit check below with a named error.
          __wifiNetwork = bundle.get("wifiNetwork") as OvenConfig?
        } else {
          throw UnsupportedOperationException(OvenConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__wifiNetwork == null) {
          throw IllegalArgumentException("Argument \"wifiNetwork\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so leaving out the key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"wifiNetwork\" is missing and does not have an android:defaultValue")
      }
      return BLENetworkNameFragmentArgs(__wifiNetwork)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BLENetworkNameFragmentArgs {
      val __wifiNetwork : OvenConfig?
      if (savedStateHandle.contains("wifiNetwork")) {
        if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
          // Unlike fromBundle, no class loader is set here; the value is read back as it was
          // stored.
          __wifiNetwork = savedStateHandle.get<OvenConfig?>("wifiNetwork")
        } else {
          throw UnsupportedOperationException(OvenConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule as the Bundle path: the key must be present and its value non-null.
        if (__wifiNetwork == null) {
          throw IllegalArgumentException("Argument \"wifiNetwork\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wifiNetwork\" is missing and does not have an android:defaultValue")
      }
      return BLENetworkNameFragmentArgs(__wifiNetwork)
    }
  }
}
