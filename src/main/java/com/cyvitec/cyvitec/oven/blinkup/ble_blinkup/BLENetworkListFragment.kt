/*
 * Shows a list of nearby 2.4 GHz Wi-Fi network names and navigates to the network-name screen with
 * an OvenConfig built from the chosen name, or with an empty one. onViewCreated starts an
 * asynchronous Wi-Fi scan and shows a progress dialog. The scan-results broadcast reaches
 * networkReceiver, which is registered in onResume and unregistered in onPause. The receiver
 * filters the results and passes them to setUpAdapter, which rebuilds the list and dismisses the
 * dialog. If Wi-Fi is off, the fragment skips scanning and navigates straight away with an empty
 * config.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View

import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CyvitecBaseFragment
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.databinding.FragmentBleNetworkListBinding
import com.cyvitec.cyvitec.models.ble.OvenConfig
import com.cyvitec.cyvitec.oven.blinkup.adapters.NetworkListAdapter

import timber.log.Timber

class BLENetworkListFragment : CyvitecBaseFragment(R.layout.fragment_ble_network_list) {

    /**
     * Stays null when Wi-Fi is off, because the early return comes before it is created; otherwise
     * it is dismissed by setUpAdapter or onPause, whichever runs first.
     */
    var dialog: ProgressDialog? = null
    private val viewBinding: FragmentBleNetworkListBinding by viewBinding(FragmentBleNetworkListBinding::bind)
    /**
     * The service is resolved on first access from the application context, so that first access
     * needs the fragment to be attached.
     */
    val wifiManager: WifiManager by lazy {
        requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    /**
     * Each broadcast rebuilds the whole list from the current wifiManager.scanResults rather than
     * reading intent extras.
     */
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val scanResults = wifiManager.scanResults
            // Frequency is in MHz, so 2437 / 1000 = 2 is kept and 5180 / 1000 = 5 is dropped;
            // blank SSIDs are removed, and SSIDs repeated by several access points collapse to one
            // entry after trimming.
            val networkNames = scanResults
                .asSequence()
                .filter { it.frequency / 1000 == 2 } // 2.4g Only
                .map { it.SSID.trim() }
                .filterNot { it.isBlank() }
                .distinct()
                .toList()

            Timber.i("${networkNames.size} 2.4ghz of ${scanResults.size} total networks found")
            setUpAdapter(networkNames)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBleTitle("Select a WiFi Network")

        // Unmasks this view for Full Story
        fsUnMask(viewBinding.root)

        // Check if wifi is disabled on the phone
        if (!wifiManager.isWifiEnabled) {
            Timber.i("Device wifi is disabled. Can not fetch networks.")
            // Returning here skips startScan, the dialog and the manual button setup; the user
            // goes on to type the network name by hand.
            startNetworkConfigFragment()
            return
        }

        // Scan for wifi networks. Done async and returns result in networkReceiver
        wifiManager.startScan()
        // The dialog is created after the scan request and stays up until a results broadcast
        // reaches setUpAdapter or the fragment pauses.
        dialog = requireActivity().indeterminateProgressDialog("Loading networks...", null, null)

        // Navigates with an empty OvenConfig, as the Wi-Fi-disabled path does, but first logs the
        // cancel event.
        viewBinding.enterManualButton.init(
            ButtonData(
                modifier = Modifier.largePillButton(),
                text = getString(R.string.continue_enter_manually),
                onClick = {
                    logFs(AnalyticEvent.BleOvenWifiListDidCancel)
                    findNavController().navigate(
                        BLENetworkListFragmentDirections.actionNetworkListToNetworkName(
                            wifiNetwork = OvenConfig("", "")
                        )
                    )
                }
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the unregister in onPause, so results only update the list while the fragment
        // is resumed; the receiver is not exported to other apps.
        ContextCompat.registerReceiver(
            requireContext(),
            networkReceiver,
            IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
        // Dismissing here keeps the dialog from outliving the paused screen.
        requireActivity().unregisterReceiver(networkReceiver)
    }

    /**
     * Set up adapter for RecyclerView List of network names
     *
     * @param networks List of available network names to select
     */
    fun setUpAdapter(networks: List<String>) {
        // Runs on every results broadcast, so each new scan logs this event again and replaces the
        // adapter.
        logFs(AnalyticEvent.BleOvenWifiListDidAppear)
        viewBinding.networkListRecyclerView.adapter = NetworkListAdapter(networks) { selectedNetwork ->
            logFs(AnalyticEvent.SelectedNetwork)
            Timber.i("$selectedNetwork selected")
            // The chosen SSID becomes the first OvenConfig field and the second is left empty.
            startNetworkConfigFragment(OvenConfig(selectedNetwork, ""))
        }
        dialog?.dismiss()
    }

    /**
     * Call to navigate to the Enter Network Name screen. Optional network argument to enter a
     * manually typed network name that is saved into OvenConfig objet.
     *
     * @param network The [OvenConfig] data class to store the wifi network name
     */
    private fun startNetworkConfigFragment(network: OvenConfig = OvenConfig("", "")) {
        // With the default argument this sends an empty OvenConfig, which is what the
        // Wi-Fi-disabled path relies on.
        findNavController().navigate(
            BLENetworkListFragmentDirections.actionNetworkListToNetworkName(
                wifiNetwork = network
            )
        )
    }
}
