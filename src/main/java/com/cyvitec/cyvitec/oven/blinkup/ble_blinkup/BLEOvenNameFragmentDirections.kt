/*
 * Builds the navigation actions that leave the oven-name screen, each carrying the chosen
 * OvenConfig and oven name. actionOvenNameToDeviceList wraps the pair in a private action object,
 * which builds a new arguments bundle each time arguments is read. The other two factories pass
 * the same pair to Navigation2Directions instead.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.Navigation2Directions
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.models.ble.OvenConfig
import java.io.Serializable

public class BLEOvenNameFragmentDirections private constructor() {
  private data class ActionOvenNameToDeviceList(
    public val network: OvenConfig,
    public val ovenName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.actionOvenNameToDeviceList

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared OvenConfig class, not on the runtime object. Parcelable is
        // tried first, so a class that implements both interfaces is stored with putParcelable. A
        // class that implements neither makes every read of arguments throw.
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

  public companion object {
    public fun actionOvenNameToDeviceList(network: OvenConfig, ovenName: String): NavDirections =
        ActionOvenNameToDeviceList(network, ovenName)

    public fun actionWifiSetupToQr(network: OvenConfig, ovenName: String): NavDirections =
        Navigation2Directions.actionWifiSetupToQr(network, ovenName)

    public fun actionStartDeviceList(network: OvenConfig, ovenName: String): NavDirections =
        Navigation2Directions.actionStartDeviceList(network, ovenName)
  }
}
