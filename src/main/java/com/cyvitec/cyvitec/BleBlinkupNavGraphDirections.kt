/*
 * Builds the navigation action that opens the device list, carrying an OvenConfig and an oven
 * name. Callers get a NavDirections from the companion factory. Navigation reads actionId to pick
 * the destination and arguments to hand that destination its values.
 */
package com.cyvitec.cyvitec

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.models.ble.OvenConfig
import java.io.Serializable

class BleBlinkupNavGraphDirections private constructor() {
  private data class ActionStartDeviceList(
    val network: OvenConfig,
    val ovenName: String
  ) : NavDirections {
    override val actionId: Int = R.id.actionStartDeviceList

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check uses OvenConfig's declared class, not the instance, so every call takes the
        // same branch; a type that is neither Parcelable nor Serializable fails only when
        // arguments is read.
        if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java)) {
          result.putParcelable("network", this.network as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
          result.putSerializable("network", this.network as Serializable)
        } else {
          throw UnsupportedOperationException(OvenConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("ovenName", this.ovenName)
        return result
      }
  }

  companion object {
    fun actionStartDeviceList(network: OvenConfig, ovenName: String): NavDirections =
        ActionStartDeviceList(network, ovenName)
  }
}
