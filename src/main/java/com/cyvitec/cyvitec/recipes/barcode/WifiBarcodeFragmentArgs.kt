/*
 * Carries two required navigation arguments, an OvenConfig and an oven name, between screens.
 * toBundle and toSavedStateHandle write them under the keys "network" and "ovenName". fromBundle
 * and fromSavedStateHandle read the same keys back into a new instance, so the key strings must
 * stay identical across all four methods. The config is stored as Parcelable when OvenConfig
 * implements that interface, as Serializable otherwise, and any other type makes the call throw.
 * Both readers throw IllegalArgumentException when a key is absent or holds null.
 */
package com.cyvitec.cyvitec.recipes.barcode

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyvitec.cyvitec.models.ble.OvenConfig
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Being a data class, two instances are equal when both the config and the name are equal.
 */
data class WifiBarcodeFragmentArgs(
    val network: OvenConfig,
    val ovenName: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java)) {
            result.putParcelable("network", this.network as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
            result.putSerializable("network", this.network as Serializable)
        } else {
            // The test looks at the OvenConfig class rather than the instance, so every call takes
            // the same branch.
            throw UnsupportedOperationException(OvenConfig::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("ovenName", this.ovenName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java)) {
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
        fun fromBundle(bundle: Bundle): WifiBarcodeFragmentArgs {
            // The class loader is set before any read so the Bundle can resolve the app's
            // OvenConfig class when it unparcels the value.
            bundle.setClassLoader(WifiBarcodeFragmentArgs::class.java.classLoader)
            val __network : OvenConfig?
            if (bundle.containsKey("network")) {
                if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java) ||
                    Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
                    // get returns the stored object whichever way it was written. Casting to a
                    // nullable OvenConfig lets a stored null through to the explicit check below.
                    __network = bundle.get("network") as OvenConfig?
                } else {
                    throw UnsupportedOperationException(OvenConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Checking presence and null separately gives a missing key and an explicit null
                // different error messages.
                if (__network == null) {
                    throw IllegalArgumentException("Argument \"network\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"network\" is missing and does not have an android:defaultValue")
            }
            val __ovenName : String?
            if (bundle.containsKey("ovenName")) {
                // The key is known to exist here, so a null result means null was stored.
                __ovenName = bundle.getString("ovenName")
                if (__ovenName == null) {
                    throw IllegalArgumentException("Argument \"ovenName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ovenName\" is missing and does not have an android:defaultValue")
            }
            // Both locals have been checked for null by this point, so they pass as non-null
            // constructor arguments.
            return WifiBarcodeFragmentArgs(__network, __ovenName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WifiBarcodeFragmentArgs {
            val __network : OvenConfig?
            if (savedStateHandle.contains("network")) {
                if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java) ||
                    Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
                    // SavedStateHandle returns the object exactly as it was set, so both storage
                    // forms read the same way.
                    __network = savedStateHandle.get("network") as OvenConfig?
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
                // The indexing operator is SavedStateHandle.get, with its type taken from the
                // String? declaration.
                __ovenName = savedStateHandle["ovenName"]
                if (__ovenName == null) {
                    throw IllegalArgumentException("Argument \"ovenName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ovenName\" is missing and does not have an android:defaultValue")
            }
            return WifiBarcodeFragmentArgs(__network, __ovenName)
        }
    }
}
