/*
 * Holds a subscription type ID and a ship period that defaults to 1 when not given.
 */
package com.cyvitec.cyvitec.models

data class SubscribeRequest(
    val subscriptionTypeID: String,
    val defaultShipPeriod: Int = 1
)
