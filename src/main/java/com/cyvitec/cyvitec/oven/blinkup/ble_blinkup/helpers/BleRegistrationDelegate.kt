package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.ParcelUuid

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.cyvitec.cyvitec.models.ble.BLEBlinkUpState
import com.cyvitec.cyvitec.models.ble.OvenDetails
import com.cyvitec.cyvitec.models.ble.nextState
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models.BleUpdate
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models.Gatt
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models.OvenRegistrationDetails

import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.LinkedList
import java.util.Queue
import java.util.UUID

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import timber.log.Timber

class BleRegistrationDelegate(_activity: Activity, private val coroutineScope: CoroutineScope) : LifecycleObserver {

    /**
     * Held weakly so the delegate does not keep the activity alive; calls that need it do nothing
     * once it is collected.
     */
    private val activity = WeakReference(_activity)
    var registrationDetails: OvenRegistrationDetails? = null
    val scanUpdateChannel = Channel<BleUpdate>(Channel.BUFFERED)
    val registrationUpdateChannel = Channel<BleUpdate>(Channel.BUFFERED)

    val detailMap = mutableMapOf<String, OvenDetails>()

    /**
     * Device BLE Id and Gatt Value.
     */
    private val connectedDevices = mutableMapOf<String, Gatt>()

    // Oven Scanning Variables
    /**
     * Whether a scan for ovens is currently running.
     */
    var isScanning: Boolean = false

    private val blinkupServiceID = ParcelUuid.fromString("FADA47BE-C455-48C9-A5F2-AF7CF368D719")

    /**
     * Built once, on first access, and not synchronized. The activity must still be alive then,
     * because a null service cannot be cast to BluetoothManager.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy(LazyThreadSafetyMode.NONE) {
        val bluetoothManager = activity.get()?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }

    /**
     * Scan callback that connects with compatible devices.
     */
    private val scanCallback = BLEScanCallback({
        /**
         * On Compatible Oven
         * @param scanResult ScanResult
         */
        scanResult: ScanResult
        ->
        val ovenAddress = scanResult.device.address
        // Each address gets one connection attempt. The address is recorded only if connectGattLE
        // returns a Gatt, so a null result lets a later scan result for the same address retry.
        if (!connectedDevices.containsKey(ovenAddress)) // check if already attempted to connect
            activity.get()?.let {
                // triggerDisplayCallback is declared further down. This lambda reads it only when
                // a scan result arrives, which is after construction has finished.
                val bluetoothGatt = scanResult.device.connectGattLE(it, triggerDisplayCallback)
                if (bluetoothGatt != null) {
                    Timber.i("Added Device $ovenAddress to delegate")
                    connectedDevices[ovenAddress] = Gatt(bluetoothGatt, scanResult.scanRecord?.deviceName ?: "")
                }
            }
    })

    // Registration Functions

    /**
    * Current state in the BLE Blink up Process.
    */
    var state = BLEBlinkUpState.IDLE

    /**
     * Pending characteristic reads, one queue per device BLE address.
     */
    private val characteristicReadQueues = mutableMapOf<String, Queue<BluetoothGattCharacteristic>>()
    private var writeCharacteristicQueue: Queue<BluetoothGattCharacteristic> = LinkedList<BluetoothGattCharacteristic>()

    private val triggerDisplayCallback = ReadCharacteristicGattCallback(object : CyvitecGattCallbacks {
        override fun servicesDiscovered(gatt: BluetoothGatt) {
            val ovenAddress = gatt.device.address
            val ovenDetailsFinal = connectedDevices[ovenAddress]?.gattUi
            if (ovenDetailsFinal != null) {
                sendScanUpdate(BleUpdate.Scan(ovenDetailsFinal))
            }
        }

        override fun readCharacteristic(gatt: BluetoothGatt, characteristics: List<BluetoothGattCharacteristic?>) {
            val readQueue = characteristicReadQueues.getOrPut(gatt.device.address) { LinkedList<BluetoothGattCharacteristic>() }
            readQueue.addAll(characteristics.filterNotNull())
            // Peek first, so the head stays queued if readCharacteristic refuses because another
            // GATT operation is pending.
            val characteristic = readQueue.peek()
            if(characteristic == null) {
                return
            }
            val gattSuccess = gatt.readCharacteristic(characteristic)
            if (gattSuccess) {
                readQueue.remove()
            }
        }

        override fun timeout(gatt: BluetoothGatt?) {
            val ovenAddress = gatt?.device?.address ?: return
            // The entry is kept and only marked disconnected, so the check in the scan callback
            // will not reconnect this address.
            val ovenDetails = connectedDevices[ovenAddress] ?: return
            connectedDevices[ovenAddress] = ovenDetails.copy(connected = false)
        }

        override fun didReadCharacteristic(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            when (characteristic.uuid) {
                ReadCharacteristicGattCallback.deviceIdGetterID.uuid -> {
                    // Decoded with the platform default charset, which is UTF-8 on Android.
                    val response = String(characteristic.value, Charset.defaultCharset())
                    Timber.i("BLE-Got Device Id: $response")
                    setDeviceId(gatt.device.address, response)
                }
                ReadCharacteristicGattCallback.serialNumberGetterID.uuid -> {
                    val response = String(characteristic.value, Charset.defaultCharset())
                    Timber.i("BLE-Got Serial Number: $response")
                    setSerialNumber(gatt.device.address, response)
                }
                ReadCharacteristicGattCallback.deviceModelGetterID.uuid -> {
                    val response = String(characteristic.value, Charset.defaultCharset())
                    Timber.i("BLE-Got model: $response")
                    setModel(gatt.device.address, response)
                }
                else -> {
                    Timber.i("BLE-Unknown characteristic")
                }
            }
            // The next read starts only after the previous one completes, because Android GATT
            // handles one operation at a time.
            val readQueue = characteristicReadQueues[gatt.device.address]
            if (readQueue != null && readQueue.size > 0) {
                gatt.readCharacteristic(readQueue.remove())
            }
        }

        override fun didWriteCharacteristic(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // The order matters. writeForCurrentState queues the next characteristic while the
            // finished one is still at the head, so the queue has more than one entry and
            // writeValue does not start it. It is started below, once the head is removed.
            // Removing first would make writeValue start it, and then it would be written a second
            // time here.
            state = state.nextState()
            writeForCurrentState(gatt)
            writeCharacteristicQueue.remove()
            if(writeCharacteristicQueue.isNotEmpty()) {
                gatt.writeCharacteristic(writeCharacteristicQueue.element())
            }
        }
    })

    private val ssidSetterID = ParcelUuid.fromString("5EBA1956-32D3-47C6-81A6-A7E59F18DAC0")
    private val passwordSetterID = ParcelUuid.fromString("ED694AB9-4756-4528-AA3A-799A4FD11117")
    private val planIDSetterID = ParcelUuid.fromString("A90AB0DC-7B5C-439A-9AB5-2107E0BD816E")
    private val tokenSetterID = ParcelUuid.fromString("BD107D3E-4878-4F6D-AF3D-DA3B234FF584")
    private val blinkUpTriggerID = ParcelUuid.fromString("F299C342-8A8A-4544-AC42-08C841737B1B")

    /**
     * Optional timer job; assigning a new job cancels the previous one.
     */
    private var timeoutJob: Job? = null
        set(value) {
            // Scheduling a new timeout always cancels the one it replaces.
            timeoutJob?.let { it.cancel() }
            field = value
        }

    /**
     *  Cancels the current timeout job.
     */
    fun cancelTimer() {
        // Cancelling leaves the reference in place; cancelling a finished job has no effect.
        timeoutJob?.cancel()
    }

    private fun sendRegistrationUpdate(update: BleUpdate): Job {
        // A coroutine is launched per update, so GATT callbacks never suspend while waiting on the
        // channel.
        return coroutineScope.launch {
            registrationUpdateChannel.send(update)
        }
    }

    private fun sendScanUpdate(update: BleUpdate): Job {
        return coroutineScope.launch {
            scanUpdateChannel.send(update)
        }
    }

    // Helper Functions

    fun setSerialNumber(bleId: String, serialNumber: String) {
        // A blank OvenDetails is created for the first field read, so the three reads can complete
        // in any order and still merge into one entry.
        detailMap[bleId] = (detailMap[bleId] ?: OvenDetails()).copy(serialNumber = serialNumber)
    }
    fun setModel(bleId: String, model: String) {
        detailMap[bleId] = (detailMap[bleId] ?: OvenDetails()).copy(model = model)
    }
    fun setDeviceId(bleId: String, deviceId: String) {
        detailMap[bleId] = (detailMap[bleId] ?: OvenDetails()).copy(deviceId = deviceId)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun tearDown() {
        Timber.i("Tearing Down Registration Delegate")
        cancelTimer()
        closeAll()
        // Closing the channels ends any collectors once the buffered updates are drained.
        scanUpdateChannel.close()
        registrationUpdateChannel.close()
    }

    private fun closeAll() {
        // Iterate over a copy since closeAndRemove modifies the map
        connectedDevices.entries.toList().forEach {
            closeAndRemove(it)
        }
    }

    /**
     * Disconnects and removes from dictionary all connected devices except for the one selected
     * @param keepAddress address associated with the device that should remain.
     */
    fun deviceSelected(keepAddress: String) {
        timeoutJob?.cancel()
        // filter returns a separate map, so closeAndRemove can change connectedDevices during the
        // loop.
        val toClose = connectedDevices.filter { (k, _) ->
            k != keepAddress
        }
        toClose.forEach { toCloseIt ->
            closeAndRemove(toCloseIt)
        }
    }

    /**
     * Disconnects from gatt server and removes device from connected dictionary.
     * @param entry device to close plus address of that device. Represented as entry.
     */
    private fun closeAndRemove(entry: Map.Entry<String, Gatt>) {
        entry.value.bluetoothGatt.disconnect()
        // Once removed, a later scan result from this address can connect again.
        connectedDevices.remove(entry.key)
    }

    /**
     * Function that scans for ovens with sending a compatible blinkup service id.
     */
    fun scanForOvens() {
        if (isScanning) return
        Timber.i("BLE-start scan")
        val filter = ScanFilter.Builder()
                .setServiceUuid(blinkupServiceID)
                .build()
        val settings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
                .build()
        // This returns before the timeout is scheduled, so without a scanner no timeout runs and
        // isScanning stays false.
        val bluetoothLeScanner = bluetoothAdapter?.bluetoothLeScanner ?: return // return if no BluetoothLeScanner available

        timeoutJob = scheduleStopScan(coroutineScope, ::ovenScanTimeout, "Scan timeout")
        bluetoothLeScanner.startScan(listOf(filter), settings, scanCallback)
        isScanning = true
    }

    /**
     * Function called on scan timeout to stop scanning for Blink-Up compatible ovens.
     */

    private fun ovenScanTimeout() {
        Timber.i("BLE-oven scan timeout")
        sendScanUpdate(BleUpdate.Timeout)
        stopOvenScan()
    }

    /**
     * Function called to stop scanning for ovens.
     */
    fun stopOvenScan() {
        timeoutJob?.cancel()
        // Registration details must be set again after a stop, or writeForCurrentState will report
        // BleUpdate.Error.
        registrationDetails = null
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        isScanning = false
        Timber.i("BLE-Stopping scan for ovens")
    }
    /**
     * Start receiving from ovens and write BlinkUp details to oven.
     */
    fun startWriteRegistrationDetails() {
        // This takes whichever device comes first, so deviceSelected should have left only the
        // chosen oven.
        val gatt = connectedDevices.values.firstOrNull()
        // A connection that timed out stays in the map with connected set to false and is treated
        // as unavailable.
        if (gatt != null && gatt.connected) {
            startBlinkUp(gatt.bluetoothGatt)
        } else {
            Timber.e("No available gatt devices")
            sendRegistrationUpdate(BleUpdate.Error34)
        }
    }
    /**
     * Has the phone write the token and other blinkup details to the oven.
     * Will trigger a done registration if it fully completes without timeout.
     * Will trigger a error and time out if it fails halfway
     * @param bluetoothGatt oven to write registration details to.
     */
    private fun startBlinkUp(bluetoothGatt: BluetoothGatt) {
            timeoutJob = scheduleStopScan(coroutineScope, ::registrationTimeout, "Blinkup timeout")
            // The chain starts at TOKEN. Each completed write advances state through nextState,
            // which picks the next value to write.
            state = BLEBlinkUpState.TOKEN
            writeForCurrentState(bluetoothGatt)
    }

    /**
     * Function that finishes the Blinkup process if
     * oven has not heard from phone
     */
    private fun registrationTimeout() {
        closeAll()
        sendRegistrationUpdate(BleUpdate.Timeout)
    }

    /**
     * iterates through the state variable and writes the appropriate value to the oven.
     */
    private fun writeForCurrentState(gatt: BluetoothGatt) {
        val details = registrationDetails ?: run { // null
            Timber.i("BLE-Registration details null while trying to write to oven")
            Timber.e("Registration failed. Trying the process again should fix it.")
            cancelTimer()
            sendRegistrationUpdate(BleUpdate.Error)
            return
        }
        when (state) {
            // IDLE writes nothing, so the write chain stops here.
            BLEBlinkUpState.IDLE, BLEBlinkUpState.DONE -> return

            BLEBlinkUpState.TOKEN -> {
                writeValue(gatt, details.token, tokenSetterID.uuid)
            }
            BLEBlinkUpState.PLANID -> {
                writeValue(gatt, details.planId, planIDSetterID.uuid)
            }
            BLEBlinkUpState.SSID -> {
                writeValue(gatt, details.network.name, ssidSetterID.uuid)
            }
            BLEBlinkUpState.PASSWORD ->  {
                writeValue(gatt, details.network.password, passwordSetterID.uuid)

            }
            BLEBlinkUpState.TRIGGER -> {
                // The timeout is cancelled and RegistrationFinished is sent before the trigger
                // write is even queued.
                finishBluetooth()
                // The trigger characteristic is written with the network name.
                writeValue(gatt, details.network.name, blinkUpTriggerID.uuid)
            }
        }
    }

    /**
     * Helper function to write value to characteristic.
     */
    private fun writeValue(gatt: BluetoothGatt, writeVal: String, uuid: UUID) {
        // If the service or the characteristic is missing, nothing is queued. The chain then
        // stops, and only the registration timeout reports the failure.
        val characteristic = gatt.getService(blinkupServiceID.uuid)?.getCharacteristic(uuid)?.apply {
            writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            value = writeVal.toByteArray()
        } ?: run {
            Timber.i("BLE-Gatt Characteristic Service is null"); return
        }
        gatt.setCharacteristicNotification(characteristic, true)
        writeCharacteristicQueue.add(characteristic)
        // A write starts here only when the queue was empty. Otherwise didWriteCharacteristic
        // starts it after the writes ahead of it complete.
        if(writeCharacteristicQueue.size == 1) {
            gatt.writeCharacteristic(characteristic)
        }
    }

    /**
     * Cancels the timeout and sends Registration Update.
     * Should finish the Bluetooth part of the process.
     */
    private fun finishBluetooth() {
        timeoutJob?.cancel()
        sendRegistrationUpdate(BleUpdate.RegistrationFinished)
    }

    /**
     * Check and returns if the user has permission to use their location.
     * This is needed to scan BLE Ovens.
     */
    fun hasLocationPermission(): Boolean {
        return activity.get()?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    /**
     * Check and return if the user has bluetooth turned on and enabled.
     * If this is true, then [bluetoothAdapter] must not be null.
     */
    fun bluetoothEnabled(): Boolean {
        // This is false when the device has no Bluetooth adapter.
        return bluetoothAdapter?.isEnabled ?: false
    }

    /**
     * @return true if the app has all the permissions necessary for the user to use BlinkUp.
     */
    fun hasBlinkupPermissions(): Boolean {
        return bluetoothEnabled() && hasLocationPermission()
    }

}

private fun BluetoothDevice.connectGattLE(context: Context, callback: BluetoothGattCallback):
        BluetoothGatt {
    // autoConnect is false, so this makes one direct connection attempt. TRANSPORT_LE forces the
    // LE transport on dual-mode devices.
    val gatt = connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE).also {
        Timber.d("BLE-Connect gatt le")
    }
    return gatt
}
