/*
 * Holds the two required arguments of the registration screen, a Wi-Fi OvenConfig and an
 * OvenDetails, and converts them to and from a Bundle or a SavedStateHandle. The writers store
 * each value under its key as Parcelable or Serializable, depending on which interface its
 * declared class implements. The readers check that each key exists and that its value is non-null
 * before building the args. Both values are mandatory: a missing key, a null value or a class that
 * is neither Parcelable nor Serializable ends in an exception, never a default.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyvitec.cyvitec.models.ble.OvenConfig
import com.cyvitec.cyvitec.models.ble.OvenDetails
import java.io.Serializable

public data class BLERegistrationFragmentArgs(
  public val wifiNetwork: OvenConfig,
  public val ovenDetails: OvenDetails
) : NavArgs {
  /**
   * The keys written here, "wifiNetwork" and "ovenDetails", must match the ones fromBundle reads,
   * or a round trip fails with the missing-argument error.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Here and for OvenDetails below, the branch depends only on the declared class. Parcelable
    // wins when both interfaces apply, and a class with neither throws before any bundle is
    // returned.
    if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java)) {
      result.putParcelable("wifiNetwork", this.wifiNetwork as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
      result.putSerializable("wifiNetwork", this.wifiNetwork as Serializable)
    } else {
      throw UnsupportedOperationException(OvenConfig::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(OvenDetails::class.java)) {
      result.putParcelable("ovenDetails", this.ovenDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OvenDetails::class.java)) {
      result.putSerializable("ovenDetails", this.ovenDetails as Serializable)
    } else {
      throw UnsupportedOperationException(OvenDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-before-Serializable choice as toBundle, but the
   * values go into a fresh SavedStateHandle, which fromSavedStateHandle reads back.
   */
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
    if (Parcelable::class.java.isAssignableFrom(OvenDetails::class.java)) {
      result.set("ovenDetails", this.ovenDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OvenDetails::class.java)) {
      result.set("ovenDetails", this.ovenDetails as Serializable)
    } else {
      throw UnsupportedOperationException(OvenDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BLERegistrationFragmentArgs {
      // The bundle is given this class's loader before any read, so it can unpack the oven classes
      // stored in it.
      bundle.setClassLoader(BLERegistrationFragmentArgs::class.java.classLoader)
      val __wifiNetwork : OvenConfig?
      if (bundle.containsKey("wifiNetwork")) {
        // The type test repeats the writer's: the stored value is read back and cast only if
        // OvenConfig is Parcelable or Serializable. A stored value of some other type would fail
        // the cast with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
          __wifiNetwork = bundle.get("wifiNetwork") as OvenConfig?
        } else {
          throw UnsupportedOperationException(OvenConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected just like a missing key, because the
        // field is non-null. For example, a bundle holding "wifiNetwork" = null throws here before
        // "ovenDetails" is looked at.
        if (__wifiNetwork == null) {
          throw IllegalArgumentException("Argument \"wifiNetwork\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The arguments are checked in order, so a bundle missing both keys reports only
        // "wifiNetwork".
        throw IllegalArgumentException("Required argument \"wifiNetwork\" is missing and does not have an android:defaultValue")
      }
      val __ovenDetails : OvenDetails?
      if (bundle.containsKey("ovenDetails")) {
        if (Parcelable::class.java.isAssignableFrom(OvenDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(OvenDetails::class.java)) {
          __ovenDetails = bundle.get("ovenDetails") as OvenDetails?
        } else {
          throw UnsupportedOperationException(OvenDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__ovenDetails == null) {
          throw IllegalArgumentException("Argument \"ovenDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ovenDetails\" is missing and does not have an android:defaultValue")
      }
      return BLERegistrationFragmentArgs(__wifiNetwork, __ovenDetails)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BLERegistrationFragmentArgs {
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
      val __ovenDetails : OvenDetails?
      if (savedStateHandle.contains("ovenDetails")) {
        if (Parcelable::class.java.isAssignableFrom(OvenDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(OvenDetails::class.java)) {
          __ovenDetails = savedStateHandle.get<OvenDetails?>("ovenDetails")
        } else {
          throw UnsupportedOperationException(OvenDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__ovenDetails == null) {
          throw IllegalArgumentException("Argument \"ovenDetails\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ovenDetails\" is missing and does not have an android:defaultValue")
      }
      // Reaching this point means both values were found and are non-null, so the smart-cast
      // locals can fill the non-null constructor parameters.
      return BLERegistrationFragmentArgs(__wifiNetwork, __ovenDetails)
    }
  }
}
