/*
 * Lists nearby ovens found by a BLE scan that is run by the BleRegistrationDelegate owned by the
 * hosting BlinkupActivity. On view creation it wires the scan button and adapter, subscribes to
 * the delegate's update channel, and starts a scan only if BLE permissions are granted. Scan
 * results arrive on a background coroutine and are appended to the list on the main thread, and a
 * timeout update stops the scan. Tapping a row stops scanning, reports the chosen address to the
 * delegate, sets that address's oven details to carry the nav-arg oven name, and navigates to
 * registration with the Wi-Fi network. startScan and stopScan keep the button label and progress
 * indicator in step with the delegate's scan.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.os.Bundle
import android.view.View

import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CyvitecBaseFragment
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.hideKeyboard
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.databinding.FragmentBleDeviceListBinding
import com.cyvitec.cyvitec.models.ble.OvenDetails
import com.cyvitec.cyvitec.oven.blinkup.adapters.DeviceListAdapter
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.BleRegistrationDelegate
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models.BleUpdate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class BLEDeviceListFragment : CyvitecBaseFragment(R.layout.fragment_ble_device_list) {

    /**
     * Lazy because requireActivity only works once the fragment is attached, and the cast throws
     * if the fragment is hosted by any activity other than BlinkupActivity.
     */
    private val bleDelegate: BleRegistrationDelegate by lazy {
        (requireActivity() as BlinkupActivity).bleDelegate
    }
    private val viewBinding by viewBinding(FragmentBleDeviceListBinding::bind)

    /**
     * The adapter is built with the fragment, but its tap lambda runs only on a row tap, when the
     * fragment is attached, so requireArguments and the delegate are available then.
     */
    private val deviceAdapter: DeviceListAdapter =
        DeviceListAdapter { gattUi ->
            stopScan()
            Timber.i("Did select oven $gattUi")

            bleDelegate.deviceSelected(gattUi.address)

            val args = BLEDeviceListFragmentArgs.fromBundle(requireArguments())

            // If the delegate holds no details for this address, a default OvenDetails is used,
            // and in both cases the name is replaced by the ovenName argument.
            var ovenDetails = bleDelegate.detailMap[gattUi.address] ?: OvenDetails()
            ovenDetails =
                ovenDetails.copy(name = args.ovenName)
            Timber.d("BLE-ovenDetails: $ovenDetails")

            val directions =
                BLEDeviceListFragmentDirections.actionDeviceListToRegistration(
                    wifiNetwork = args.network,
                    ovenDetails = ovenDetails
                )
            logFs(AnalyticEvent.BleOvenListCellTapped)
            hideKeyboard()
            findNavController().navigate(directions)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fsUnMask(viewBinding.root)
        logFs(AnalyticEvent.BleOvenScannerDidAppear)
        setBleTitle("Nearby Ovens")
        hideKeyboard()
        viewBinding.scanButton.init(
            ButtonData(
                text = getString(R.string.start_scan),
                onClick = { scanButtonClick() })
        )
        viewBinding.deviceRecyclerView.adapter = deviceAdapter

        // The subscription starts before the permission check, so a scan started later from the
        // button still has its results collected.
        subscribeToRegistrationUpdates()
        //Checking for permissions before doing anything that could start scanning
        if (!bleDelegate.hasBlinkupPermissions()) {
            Timber.e("Missing permissions for BLE Blinkup")
            showSimpleError(R.string.enable_permissions)
            // Returning here skips the initial scan. The scan button
            // still re-checks permissions on each tap.
            return
        }
        startScan()
    }

    /**
     * Stops scanning whenever the fragment leaves the foreground, so the delegate does not keep
     * scanning for a list nobody sees.
     */
    override fun onStop() {
        stopScan()
        super.onStop()
    }

    /**
     * The toggle reads isScanning from the delegate rather than from local state, so the button
     * follows the delegate's actual scan.
     */
    private fun scanButtonClick() {
        if (!bleDelegate.hasBlinkupPermissions()) {
            Timber.e("Missing permissions for BLE Blinkup")
            showSimpleError(R.string.enable_permissions)
        } else if (bleDelegate.isScanning) {
            stopScan()
        } else {
            startScan()
        }
    }

    private fun startScan() {
        Timber.d("BLE-StartScan")
        viewBinding.scanProgressGroup.show()

        viewBinding.scanButton.init(
            ButtonData(
                modifier = Modifier.largePillButton(),
                text = getString(R.string.stop_scan),
                onClick = { scanButtonClick() }
            )
        )
        bleDelegate.scanForOvens()
    }

    private fun subscribeToRegistrationUpdates() {
        // Updates are read off the main thread. Anything that touches views switches to Main. The
        // loop ends when the channel is closed or the view's lifecycleScope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // Iterating the channel takes each update off it, so an update read here is not
            // delivered to any other receiver of the same channel.
            for (update in bleDelegate.scanUpdateChannel) {
                // Update types other than Scan and Timeout are ignored on this screen.
                when (update) {
                    is BleUpdate.Scan -> addScanResult(update)
                    is BleUpdate.Timeout -> withContext(Dispatchers.Main) { stopScan() }
                    else -> {}
                }
            }
        }
    }

    /**
     * currentList is read-only, so a copy is extended and resubmitted; for example, two listed
     * ovens plus one result submit three items, and both analytics events fire on every result.
     */
    private suspend fun addScanResult(update: BleUpdate.Scan) = withContext(Dispatchers.Main) {
        val mutableList = deviceAdapter.currentList.toMutableList()
        mutableList.add(update.scanResult)
        logFs(AnalyticEvent.BleOvenScannerFoundOven)
        logFs(AnalyticEvent.BleOvenListDidAppear)
        deviceAdapter.submitList(mutableList)
    }

    private fun stopScan() {
        Timber.d("BLE-StopScan")
        viewBinding.scanProgressGroup.hide()
        viewBinding.scanButton.init(
            ButtonData(
                modifier = Modifier.largePillButton(),
                text = getString(R.string.start_scan),
                onClick = { scanButtonClick() }
            )
        )
        bleDelegate.stopOvenScan()
    }

}
