/*
 * Provides the typed navigation actions that leave the network-name screen.
 * actionNetworkNameToOvenName wraps an OvenConfig in a private NavDirections. Its arguments bundle
 * stores the OvenConfig under "wifiNetwork" using the same Parcelable-before-Serializable rule as
 * the Args class. The other two actions hand the network and an oven name to
 * Navigation2Directions. The private constructor leaves the companion functions as the only entry
 * points.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.cyvitec.cyvitec.Navigation2Directions
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.models.ble.OvenConfig

import java.io.Serializable

class BLENetworkNameFragmentDirections private constructor() {
  private data class ActionNetworkNameToOvenName(
    val wifiNetwork: OvenConfig
  ) : NavDirections {
    override val actionId: Int = R.id.actionNetworkNameToOvenName

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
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
  }

  companion object {
    /**
     * The key written here must match the one that BLENetworkNameFragmentArgs.fromBundle reads.
     */
    fun actionNetworkNameToOvenName(wifiNetwork: OvenConfig): NavDirections =
        ActionNetworkNameToOvenName(wifiNetwork)

    fun actionWifiSetupToQr(network: OvenConfig, ovenName: String): NavDirections =
        Navigation2Directions.actionWifiSetupToQr(network, ovenName)

    fun actionStartDeviceList(network: OvenConfig, ovenName: String): NavDirections =
        Navigation2Directions.actionStartDeviceList(network, ovenName)
  }


}
