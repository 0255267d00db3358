/*
 * Address with recipient name and phone; unless given, it is marked default and lists no ship
 * periods.
 */
package com.cyvitec.cyvitec.models

data class ServerAddressDetail (
    val userName: String,
    val line1: String,
    val line2: String,
    val city: String,
    val state: String,
    val postal_code: String,
    val phone: String,
    val isDefault: Boolean = true,
    val shipPeriodInfo: List<ShipPeriodInfo> = listOf()
)
