/*
 * Shows the Wi-Fi step in which the user checks or edits the network name and password that arrive
 * as a navigation argument, then passes them on to the oven-name step. Both fields are filled from
 * the argument, and the password is shown as plain text. Focus starts on the name field if the
 * name is blank, and on the password field otherwise. The Next button runs isInputValid and
 * navigates only when it returns true.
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
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.databinding.FragmentBlenetworkNameBinding
import com.cyvitec.cyvitec.models.ble.OvenConfig

class BLENetworkNameFragment: CyvitecBaseFragment(R.layout.fragment_blenetwork_name) {
    /**
     * Lazy, so the arguments are read on first use in onViewCreated; fromBundle throws if the
     * argument is missing or null.
     */
    val network: OvenConfig by lazy { requireArguments().let { BLENetworkNameFragmentArgs.fromBundle(it).wifiNetwork } }
    private val viewBinding: FragmentBlenetworkNameBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBleTitle("Network Password")
        logFs(AnalyticEvent.BleOvenCredentialsDidAppear)

        viewBinding.networkNameField.setText(network.name)
        viewBinding.networkPasswordField.setText(network.password)
        // Show the password as plain text
        viewBinding.networkPasswordField.transformationMethod = null
        if (network.name.isBlank()) viewBinding.networkNameField.requestFocus() else viewBinding.networkPasswordField.requestFocus()

        viewBinding.nextButton.init(
            ButtonData(
                modifier = Modifier.largePillButton(),
                text = getString(R.string.next_button),
                onClick = {
                    if (isInputValid()) {
                        // A new OvenConfig is built from the current field text, so any edits
                        // replace the values that came in; the password may be empty.
                        val config = OvenConfig(
                            viewBinding.networkNameField.text.toString(),
                            viewBinding.networkPasswordField.text.toString()
                        )
                        val action = BLENetworkNameFragmentDirections.actionNetworkNameToOvenName(config)
                        findNavController().navigate(action)
                    }
                }
            )
        )
    }

    /**
     * Clears the previous error first, so a corrected name does not keep the old message. Only the
     * name is checked; a blank password passes.
     */
    private fun isInputValid(): Boolean {
        viewBinding.networkNameField.error = null

        if (viewBinding.networkNameField.text.isNullOrBlank()) {
            viewBinding.networkNameField.error = "This field is required"
            viewBinding.networkNameField.requestFocus()
            return false
        }

        return true
    }
}
