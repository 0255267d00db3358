package com.cyvitec.cyvitec.models

/**
 * Represents a payment method.
 */
data class PaymentSource(
    val id: String,
    val last4: String,
    val brand: String,
    val name: String,
    val isDefault: Boolean = false
)
