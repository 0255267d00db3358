/*
 * Holds the navigation actions for this graph: one to the QR step and one to the device list, each
 * carrying an OvenConfig and an oven name. The private data class keeps both values as fields, and
 * arguments builds a fresh Bundle from them on each read, under the keys network and ovenName.
 */
package com.cyvitec.cyvitec

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.models.ble.OvenConfig
import java.io.Serializable

class Navigation2Directions private constructor() {
  private data class ActionWifiSetupToQr(
    val network: OvenConfig,
    val ovenName: String
  ) : NavDirections {
    override val actionId: Int = R.id.actionWifiSetupToQr

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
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
    fun actionWifiSetupToQr(network: OvenConfig, ovenName: String): NavDirections =
        ActionWifiSetupToQr(network, ovenName)

    /**
     * Delegates to BleBlinkupNavGraphDirections, so this graph reuses that action's id and Bundle
     * keys.
     */
    fun actionStartDeviceList(network: OvenConfig, ovenName: String): NavDirections =
        BleBlinkupNavGraphDirections.actionStartDeviceList(network, ovenName)
  }
}
