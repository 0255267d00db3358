/*
 * Carries a single barcode string as an immutable value with generated equality and copy.
 */
package com.cyvitec.cyvitec.models.network

data class BarcodeRequest(
    val barcode: String
)
