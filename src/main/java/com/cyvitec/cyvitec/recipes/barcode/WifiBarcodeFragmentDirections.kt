/*
 * Holds the one navigation action out of this screen. It forwards to the graph-level action, so
 * this screen and the graph build identical directions from a config and an oven name.
 */
package com.cyvitec.cyvitec.recipes.barcode

import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.BleBlinkupNavGraphDirections
import com.cyvitec.cyvitec.models.ble.OvenConfig

/**
 * The private constructor leaves the companion function as the only way to use this class.
 */
class WifiBarcodeFragmentDirections private constructor() {
    companion object {
        fun actionStartDeviceList(network: OvenConfig, ovenName: String):
                NavDirections = BleBlinkupNavGraphDirections.actionStartDeviceList(network, ovenName)
    }
}
