package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

/**
 * Each method is handed the BluetoothGatt it concerns, so an implementation need not hold the
 * connection itself. The status arguments are plain Int codes.
 */
interface CyvitecGattCallbacks {

    /**
     * Handle the characteristic read
     */
    fun didReadCharacteristic(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    )

    /**
     * Handle the characteristic write
     */
    fun didWriteCharacteristic(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    )

    /**
     * Handle the service discovery
     */
    fun servicesDiscovered(gatt: BluetoothGatt)

    /**
     * Handle the Timeout
     */
    fun timeout(gatt: BluetoothGatt?)

    /**
     * Read the characteristics
     */
    fun readCharacteristic(gatt: BluetoothGatt, characteristics: List<BluetoothGattCharacteristic?>)

}
