/*
 * Only a device address and name, with data-class value equality.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models

data class GattUi(
    val address: String,
    val name: String
)
