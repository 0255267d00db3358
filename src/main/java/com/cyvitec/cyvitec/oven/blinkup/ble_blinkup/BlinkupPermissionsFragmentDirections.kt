/*
 * Builds NavDirections for leaving the permissions screen; the private constructor leaves only the
 * companion functions, whose results are passed to findNavController().navigate.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.BleBlinkupNavGraphDirections
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.models.ble.OvenConfig

class BlinkupPermissionsFragmentDirections private constructor() {
  companion object {
    /**
     * The permissions fragment navigates with this once its permission checks pass.
     */
    fun actionPermissionsToNetworkList(): NavDirections =
        ActionOnlyNavDirections(R.id.actionPermissionsToNetworkList)

    fun actionPermissionsToNetworkName(): NavDirections =
        ActionOnlyNavDirections(R.id.actionPermissionsToNetworkName)

    /**
     * Reuses the graph-wide action, which carries the network and oven name as arguments, unlike
     * the two argument-free actions above.
     */
    fun actionStartDeviceList(network: OvenConfig, ovenName: String):
        NavDirections = BleBlinkupNavGraphDirections.actionStartDeviceList(network, ovenName)
  }
}
