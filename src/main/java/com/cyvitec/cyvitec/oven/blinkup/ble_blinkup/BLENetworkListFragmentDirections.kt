/*
 * Builds the navigation actions that leave the network list screen, each carrying an OvenConfig.
 * The local action packs that config into a Bundle under the key "wifiNetwork". The other two
 * actions delegate to Navigation2Directions. The class is never instantiated, so callers use only
 * the companion functions.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.cyvitec.cyvitec.Navigation2Directions
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.models.ble.OvenConfig

import java.io.Serializable

class BLENetworkListFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal when their wifiNetwork values are equal.
   */
  private data class ActionNetworkListToNetworkName(
    public val wifiNetwork: OvenConfig
  ) : NavDirections {
    public override val actionId: Int = R.id.actionNetworkListToNetworkName

    /**
     * A new Bundle is built on every access; Parcelable is checked before Serializable. If
     * OvenConfig implements neither, the throw happens only when the arguments are read, not when
     * the action is created.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OvenConfig::class.java)) {
          result.putParcelable("wifiNetwork", this.wifiNetwork as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OvenConfig::class.java)) {
          result.putSerializable("wifiNetwork", this.wifiNetwork as Serializable)
        } else {
          throw UnsupportedOperationException(OvenConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionNetworkListToNetworkName(wifiNetwork: OvenConfig): NavDirections =
        ActionNetworkListToNetworkName(wifiNetwork)

    /**
     * Forwards to the shared Navigation2Directions action, so the argument packing happens there.
     */
    public fun actionWifiSetupToQr(network: OvenConfig, ovenName: String): NavDirections =
        Navigation2Directions.actionWifiSetupToQr(network, ovenName)

    public fun actionStartDeviceList(network: OvenConfig, ovenName: String): NavDirections =
        Navigation2Directions.actionStartDeviceList(network, ovenName)
  }
}
