/*
 * Wraps a GATT handle and a name, building gattUi once from the device address and name.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models

import android.bluetooth.BluetoothGatt

data class Gatt(
    val bluetoothGatt: BluetoothGatt,
    val name: String,
    val connected: Boolean = true
) {
    val gattUi: GattUi = GattUi(bluetoothGatt.device.address, name)
}
