/*
 * Builds the navigation actions that lead away from the device-list screen, each returned as the
 * NavDirections interface. The move to registration is a private data class whose arguments Bundle
 * is rebuilt on every read. The start action is handed off to BleBlinkupNavGraphDirections.
 * Because the constructor is private, callers reach these actions only through the companion
 * functions.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.BleBlinkupNavGraphDirections
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.models.ble.OvenConfig
import com.cyvitec.cyvitec.models.ble.OvenDetails
import java.io.Serializable

class BLEDeviceListFragmentDirections private constructor() {
    private data class ActionDeviceListToRegistration(
        public val wifiNetwork: OvenConfig,
        public val ovenDetails: OvenDetails
    ) : NavDirections {
        /**
         * NavController resolves this resource id against the navigation graph to find the
         * destination.
         */
        public override val actionId: Int = R.id.actionDeviceListToRegistration

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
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
                if (Parcelable::class.java.isAssignableFrom(OvenDetails::class.java)) {
                    result.putParcelable("ovenDetails", this.ovenDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OvenDetails::class.java)) {
                    result.putSerializable("ovenDetails", this.ovenDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(OvenDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The private type is hidden behind NavDirections, so callers cannot read or copy its
         * fields directly.
         */
        public fun actionDeviceListToRegistration(wifiNetwork: OvenConfig, ovenDetails: OvenDetails): NavDirections =
            ActionDeviceListToRegistration(wifiNetwork, ovenDetails)

        /**
         * This action is defined on the graph rather than on this screen, so its argument keys
         * come from BleBlinkupNavGraphDirections.
         */
        public fun actionStartDeviceList(network: OvenConfig, ovenName: String): NavDirections =
            BleBlinkupNavGraphDirections.actionStartDeviceList(network, ovenName)
    }
}
