/*
 * Request model carrying one subscription type ID as its only field.
 */
package com.cyvitec.cyvitec.models

data class PauseCancelRequest constructor(
    val subscriptionTypeID: String
)
