/*
 * Collects a name for the oven and forwards it, with the Wi-Fi network received as a navigation
 * argument, to the next setup step. On each tap of Next, isInputValid runs first. Only a non-blank
 * field lets the code read the arguments, choose a route and navigate.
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
import com.cyvitec.cyvitec.databinding.FragmentBleOvenNameBinding
import com.cyvitec.cyvitec.models.ble.OvenRegistrationType
import timber.log.Timber

class BLEOvenNameFragment : CyvitecBaseFragment(R.layout.fragment_ble_oven_name)
{
    private val vb : FragmentBleOvenNameBinding by viewBinding(FragmentBleOvenNameBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        fsUnMask(vb.root)

        logFs(AnalyticEvent.BleOvenNameDidAppear)
        setBleTitle("Name Oven")

        vb.ovenNameTextField.requestFocus()

        vb.nextButton.init(ButtonData(modifier = Modifier.largePillButton(), text = getString(R.string.next_button),
        onClick = {
            if (isInputValid())
            {
                // The raw text is used, so surrounding spaces survive: "  Kitchen " passes
                // validation and is passed on with its spaces.
                val name: String = vb.ovenNameTextField.text.toString()
                Timber.i("Oven named $name")
                // fromBundle throws IllegalArgumentException if wifiNetwork is absent or null.
                val wifiNetwork = BLEOvenNameFragmentArgs.fromBundle(requireArguments()).wifiNetwork

                val type = (activity as? BlinkupActivity)?.type
                // QR routes to actionWifiSetupToQr, and any other type, including null from a
                // non-BlinkupActivity host, goes to the device list. Both routes get the same
                // network and name.
                val directions = when (type) {
                    OvenRegistrationType.QR -> BLEOvenNameFragmentDirections.actionWifiSetupToQr(
                        wifiNetwork,
                        name,
                    )
                    else -> BLEOvenNameFragmentDirections.actionOvenNameToDeviceList(wifiNetwork, name)
                }
                logFs(AnalyticEvent.NamesCyvitec)
                findNavController().navigate(directions)
            }
        }))
    }

    private fun isInputValid(): Boolean
    {
        // Clearing the error first removes an earlier "required" message once the field is filled.
        // Empty or whitespace-only text such as "   " fails.
        vb.ovenNameTextField.error = null
        if (vb.ovenNameTextField.text.isNullOrBlank())
        {
            vb.ovenNameTextField.error = "This field is required"
            vb.ovenNameTextField.requestFocus()
            return false
        }
        return true
    }
}
