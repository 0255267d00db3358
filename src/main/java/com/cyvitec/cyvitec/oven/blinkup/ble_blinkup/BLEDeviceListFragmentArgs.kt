/*
 * Carries the two arguments of the device-list screen, an OvenConfig under the key "network" and a
 * String under "ovenName", and converts them to and from a Bundle or a SavedStateHandle. The
 * writers pick the storage form at runtime from OvenConfig's class, Parcelable first and
 * Serializable second, and throw UnsupportedOperationException if it is neither. The readers first
 * require each key to be present and then require its value to be non-null, throwing
 * IllegalArgumentException in both cases. The key strings are the only link between a writer and a
 * reader, so any rename must be made in all four methods.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyvitec.cyvitec.models.ble.OvenConfig
import java.io.Serializable

data class BLEDeviceListFragmentArgs(
    val network: OvenConfig,
    val ovenName: String
) : NavArgs {
    /**
     * The suppression covers the casts below, which run only in the branch whose class check has
     * already shown that the cast holds.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is always
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java)) {
            result.putParcelable("network", this.network as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
            result.putSerializable("network", this.network as Serializable)
        } else {
            throw UnsupportedOperationException(OvenConfig::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Even an empty name is stored, because only null counts as invalid when the value is read
        // back.
        result.putString("ovenName", this.ovenName)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java)) {
            // The same Parcelable-then-Serializable order as toBundle applies, so the stored value
            // has the same form whichever container is used.
            result.set("network", this.network as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
            result.set("network", this.network as Serializable)
        } else {
            throw UnsupportedOperationException(OvenConfig::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("ovenName", this.ovenName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BLEDeviceListFragmentArgs {
            // The Bundle needs the app's class loader to unparcel a stored Parcelable OvenConfig;
            // without it, reading the value can fail to find the class.
            bundle.classLoader = BLEDeviceListFragmentArgs::class.java.classLoader
            val __network : OvenConfig?
            if (bundle.containsKey("network")) {
                if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java) ||
                        Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
                    // The generic get returns the value in whichever form it was stored, so one
                    // cast serves both forms. A value of another type under this key fails the
                    // cast with ClassCastException.
                    __network = bundle.get("network") as OvenConfig?
                } else {
                    throw UnsupportedOperationException(OvenConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two errors carry different messages.
                if (__network == null) {
                    throw IllegalArgumentException("Argument \"network\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"network\" is missing and does not have an android:defaultValue")
            }
            val __ovenName : String?
            if (bundle.containsKey("ovenName")) {
                // The typed getter returns null when the stored value is not a String, so a
                // wrongly typed value is also rejected by the null check below.
                __ovenName = bundle.getString("ovenName")
                if (__ovenName == null) {
                    throw IllegalArgumentException("Argument \"ovenName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ovenName\" is missing and does not have an android:defaultValue")
            }
            return BLEDeviceListFragmentArgs(__network, __ovenName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BLEDeviceListFragmentArgs
                {
            val __network : OvenConfig?
            if (savedStateHandle.contains("network")) {
                if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java) ||
                        Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
                    __network = savedStateHandle.get<OvenConfig?>("network")
                } else {
                    throw UnsupportedOperationException(OvenConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__network == null) {
                    throw IllegalArgumentException("Argument \"network\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"network\" is missing and does not have an android:defaultValue")
            }
            val __ovenName : String?
            if (savedStateHandle.contains("ovenName")) {
                __ovenName = savedStateHandle.get<String?>("ovenName")
                if (__ovenName == null) {
                    throw IllegalArgumentException("Argument \"ovenName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ovenName\" is missing and does not have an android:defaultValue")
            }
            return BLEDeviceListFragmentArgs(__network, __ovenName)
        }
    }
}
