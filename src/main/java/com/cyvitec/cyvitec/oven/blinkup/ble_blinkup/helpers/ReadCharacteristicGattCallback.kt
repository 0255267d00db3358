/*
 * Turns Android GATT client events into calls on a CyvitecGattCallbacks receiver. A connection
 * starts service discovery. A successful discovery hands three device-information characteristics
 * to readCharacteristic and then calls servicesDiscovered. Completed reads and writes are passed
 * on, and a disconnection reports timeout and closes the gatt. The class keeps no state besides
 * the receiver, so the receiver must queue and order reads and writes.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.os.ParcelUuid
import com.cyvitec.cyvitec.core.BlinkUpEvent
import com.cyvitec.cyvitec.core.CyvitecLoggerImpl
import timber.log.Timber

open class ReadCharacteristicGattCallback(
    private val cyvitecGattCallbacks: CyvitecGattCallbacks
) :
        BluetoothGattCallback() {

    /**
     * BleRegistrationDelegate compares read results against deviceIdGetterID, serialNumberGetterID
     * and deviceModelGetterID to decide which oven detail to store.
     */
    companion object {
        val deviceInfoServiceID = makeCharacteristicUUID(0x180A)
        val deviceIdGetterID = makeCharacteristicUUID(0x2A25)
        val serialNumberGetterID = makeCharacteristicUUID(0x2A23)
        val deviceModelGetterID = makeCharacteristicUUID(0x2A24)
        /**
         * Constructor method for making a UUID for any characteristic
         * @param attribute A hex value identifying the characteristic
         * @return the ParcellUUID with this value of characteristic
         */
        private fun makeCharacteristicUUID(attribute: Long) : ParcelUuid {
            // The mask keeps only the low 16 bits, which are formatted as four uppercase hex
            // digits inside the Bluetooth base UUID. For example, 0x2A24 gives
            // 00002A24-0000-1000-8000-00805F9B34FB, and 0x12A24 would be cut to the same value.
            val stringVal = String.format("%04X", 0xFFFFL and attribute)
            return ParcelUuid.fromString("0000$stringVal-0000-1000-8000-00805F9B34FB")
        }

        private const val BLE_HARDWARE_ISSUE = 133
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        super.onConnectionStateChange(gatt, status, newState)
        // Status and newState are checked separately, so one event can disconnect for a failing
        // status and then still go through the newState branch. Only GATT_FAILURE and 133
        // disconnect here, while 34 is only logged.
        when(status) {
            BluetoothGatt.GATT_SUCCESS -> {
                Timber.d("BLE-Gatt success")
            }
            BluetoothGatt.GATT_FAILURE -> { gatt?.disconnect()
                Timber.i("BLE-GATT_Fail")
            }
            34 -> {
                Timber.e("Failed to pair. Need to force kill the app and unplug the oven to " +
                        "try again. Error 34.")
            }
            BLE_HARDWARE_ISSUE -> {
                gatt?.disconnect()
                Timber.e("May need to force kill the app and unplug the oven to try again. " +
                        "Error 133.")
            }
            else -> { Timber.i("BLE-ReadCharacteristicGattCallback Unknown status $status") }
        }
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                Timber.i("BLE-connect-${gatt?.device?.address}")
                // Every later read starts from the onServicesDiscovered result that this call
                // leads to.
                gatt?.discoverServices()
            }
            BluetoothProfile.STATE_DISCONNECTED -> {
                // The receiver is called before close, while it can still read the device address.
                // BleRegistrationDelegate uses that address to mark the device as not connected.
                cyvitecGattCallbacks.timeout(gatt)
                Timber.i("BLE-disconnect-${gatt?.device?.address}")
                gatt?.close()
            }
            else -> {Timber.i("BLE-ReadCharacteristicGattCallback Unknown state $newState")}
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        super.onServicesDiscovered(gatt, status)
        // A failed discovery disconnects and tells the receiver nothing from here.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Timber.e("Gatt service discover Failed")
            Timber.i("BLE-Gatt service discover Failed")
            gatt?.disconnect()
            return
        }

        if (gatt == null) {
            CyvitecLoggerImpl.trackBlinkupEvent(BlinkUpEvent.GATT_IS_NULL, "onServicesDiscovered")
            Timber.i("BLE-Gatt service discovered is null")
            return
        }
        val deviceInfoService = gatt.getService(deviceInfoServiceID.uuid)
        val deviceIdCharacteristic: BluetoothGattCharacteristic? =
            deviceInfoService.getCharacteristic(deviceIdGetterID.uuid)
        val serialNumberCharacteristic: BluetoothGattCharacteristic? =
            deviceInfoService.getCharacteristic(serialNumberGetterID.uuid)
        val deviceModelCharacteristic: BluetoothGattCharacteristic? =
            deviceInfoService.getCharacteristic(deviceModelGetterID.uuid)
        Timber.i("BLE-Services discovered for ${gatt.device.address}")
        // All three characteristics are passed at once, nulls included. The receiver drops the
        // nulls, queues the rest and issues one read at a time, because a GATT client allows only
        // one pending operation.
        cyvitecGattCallbacks.readCharacteristic(gatt, listOf(deviceIdCharacteristic,
            serialNumberCharacteristic, deviceModelCharacteristic))
        cyvitecGattCallbacks.servicesDiscovered(gatt)
    }

    @SuppressLint("MissingPermission")
    override fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        super.onCharacteristicRead(gatt, characteristic, status)

        if (characteristic == null) {
            Timber.i("BLE-Gatt char null on read")
            return
        }

        if (gatt == null) {
            Timber.i("BLE-Gatt device is null")
            return
        }

        // Only successful reads with a non-null gatt and characteristic reach
        // didReadCharacteristic. Other reads are only logged.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Timber.i("BLE-Failed to read characteristic: $status")
            return
        }
        cyvitecGattCallbacks.didReadCharacteristic(gatt, characteristic, status)
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt?,
                                       characteristic: BluetoothGattCharacteristic?,
                                       status: Int) {
        super.onCharacteristicWrite(gatt, characteristic, status)
        if (gatt != null && characteristic != null) {
            when(status) {
                BluetoothGatt.GATT_SUCCESS -> {
                    Timber.i("BLE-Wrote GATT Descriptor ${characteristic.uuid}")
                }
                else -> {
                    Timber.i("BLE-Failed to write descriptor ${characteristic.uuid}")
                }
            }
            // Writes are passed on whatever their status. The receiver gets the status and uses
            // the callback to move its write sequence on.
            cyvitecGattCallbacks.didWriteCharacteristic(gatt, characteristic, status)
        }
    }
}
