package com.cyvitec.cyvitec.models.network

/**
 * Carries the id of the card token made by the payment service.
 */
data class AddPaymentRequest(
    val source: String
)
