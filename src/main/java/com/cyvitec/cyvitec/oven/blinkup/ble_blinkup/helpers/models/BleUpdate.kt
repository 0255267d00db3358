package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models

/**
 * Sealed, so a when over updates is exhaustive without an else branch.
 */
sealed class BleUpdate {
      // Scanned device
    data class Scan(val scanResult: GattUi) : BleUpdate()
    // No oven found
    object Timeout : BleUpdate()
    // Generic error
    object Error : BleUpdate()

    // 34
    object Error34 : BleUpdate()

    // Registration Finished
    object RegistrationFinished: BleUpdate()
}
