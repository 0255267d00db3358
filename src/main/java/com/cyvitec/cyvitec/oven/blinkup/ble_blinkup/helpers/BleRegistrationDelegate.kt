package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.content.Context
import timber.log.Timber

private fun BluetoothDevice.connectGattLE(context: Context, callback: BluetoothGattCallback):
        BluetoothGatt {
    // autoConnect is false, so this makes one direct connection attempt. TRANSPORT_LE forces the
    // LE transport on dual-mode devices.
    val gatt = connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE).also {
        Timber.d("BLE-Connect gatt le")
    }
    return gatt
}
