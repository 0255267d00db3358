/*
 * Holds the error flag, message and status of a purchase reply.
 */
package com.cyvitec.cyvitec.models.network

data class PurchaseProductResponse(val error: Boolean, val message: String, val status: String)
