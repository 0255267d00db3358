package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import timber.log.Timber

/**
 * A BLEScanCallback is used to respond to any BLE device that is found by the phone.
 * It listens to when a scan result is attempted as well as when the scan fails for any reason
 * @param callback The function to be called upon successfully obtaining a scan result
 */
class BLEScanCallback(val callback: (ScanResult) -> Unit) : ScanCallback() {
    /**
     * Called when a new advertised BLE device is found. This will call to add this device's result
     *  to the callback
     * @param result The device that has been found
     */
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        addScanResult(result)
    }

    /**
     * Once scanning results are provided through these batches, iterates through and registers
     * each of the devices given in the list
     * @param results The list of devices found in this batch
     */
    override fun onBatchScanResults(results: MutableList<ScanResult>) {
        // Each batched result goes through the same name filter as a single result.
        results.forEach {
            addScanResult(it)
        }
    }

    /**
     * Invoked if scanning for some reason failed
     * @param errorCode Numerical code of the failure
     */
    override fun onScanFailed(errorCode: Int) {
        Timber.e("BLE-Scan Failed code $errorCode")
    }

    /**
     * Passes the result to the callback if the device advertises a name
     */
    private fun addScanResult(result: ScanResult) {
        // Devices that advertise no name are dropped here and never reach the callback, whether
        // they arrive singly or in a batch.
        if (result.scanRecord?.deviceName!= null) {
            val deviceName = result.scanRecord?.deviceName
            if (deviceName != null) {
                Timber.d("BLE-Result from device $deviceName")
            }
            callback(result)
        }
    }
}
