/*
 * Payment-add result holding an error flag, message, status and a non-null PaymentSource.
 */
package com.cyvitec.cyvitec.models.network

import com.cyvitec.cyvitec.models.PaymentSource

data class AddPaymentResponse(
    val error: Boolean,
    val message: String,
    val status: String,
    val extra: PaymentSource
)
