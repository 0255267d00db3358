/*
 * Supplies the navigation targets reachable from the outlet screen as NavDirections values. The
 * constructor is private, so only the companion functions are used.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.BleBlinkupNavGraphDirections
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.models.ble.OvenConfig

class BLEOutletFragmentDirections private constructor() {
  public companion object {
    public fun actionOutletToPermissions(): NavDirections =
        ActionOnlyNavDirections(R.id.actionOutletToPermissions)

    public fun actionStartNetworkList(): NavDirections = ActionOnlyNavDirections(R.id.actionStartNetworkList)

    /**
     * Passes both values unchanged to the graph-wide directions, so the device list receives them
     * as arguments.
     */
    public fun actionStartDeviceList(network: OvenConfig, ovenName: String): NavDirections =
        BleBlinkupNavGraphDirections.actionStartDeviceList(network, ovenName)
  }
}
