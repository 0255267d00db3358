/*
 * Gives the registration screen one exit, a device-list action built from the network and oven
 * name, by delegating to BleBlinkupNavGraphDirections.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.BleBlinkupNavGraphDirections
import com.cyvitec.cyvitec.models.ble.OvenConfig

public class BLERegistrationFragmentDirections private constructor() {
  public companion object {
    public fun actionStartDeviceList(network: OvenConfig, ovenName: String): NavDirections =
        BleBlinkupNavGraphDirections.actionStartDeviceList(network, ovenName)
  }
}
