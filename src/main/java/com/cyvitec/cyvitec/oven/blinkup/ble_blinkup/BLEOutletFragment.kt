/*
 * Shows the outlet confirmation step of BLE oven setup and moves on when the connect button is
 * tapped. The tap logs analytic events, checks the current destination, and picks a route from the
 * host activity's registration type. A QR registration goes straight to the network list, and
 * anything else goes to the permissions screen.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.os.Bundle
import android.view.View
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CyvitecBaseFragment
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.databinding.FragmentBleOutletBinding
import com.cyvitec.cyvitec.models.ble.OvenRegistrationType
import timber.log.Timber

class BLEOutletFragment : CyvitecBaseFragment(R.layout.fragment_ble_outlet) {
    /**
     * The delegate resolves the binding from the fragment's view, so it is read only once the view
     * exists, as in onViewCreated.
     */
    private val viewBinding: FragmentBleOutletBinding by viewBinding(FragmentBleOutletBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fsUnMask(viewBinding.root)
        setBleTitle("Outlet")

        viewBinding.plugConfirmButton.init(
            ButtonData(
                modifier = Modifier.largePillButton(),
                text = getString(R.string.connect_to_oven),
                onClick = {
                    Timber.d("User confirmed gfci")
                    logFs(AnalyticEvent.UserConfirmedGfci)
                    logFs(AnalyticEvent.TappedConfirmOutlet)

                    // Ignore repeated taps once navigation has already left this screen
                    if (findNavController().currentDestination?.id == R.id.BLEOutletFragment) {
                        // The safe cast leaves type null when the host is not a BlinkupActivity.
                        val type = (activity as? BlinkupActivity)?.type
                        when (type) {
                            // Only QR skips the permissions screen, so a null type or any other
                            // value takes actionOutletToPermissions.
                            OvenRegistrationType.QR -> findNavController().navigate(
                                BLEOutletFragmentDirections.actionStartNetworkList()
                            )
                            else -> findNavController().navigate(BLEOutletFragmentDirections.actionOutletToPermissions())
                        }
                    }
                }
            )
        )
    }
}
