/*
 * Request body that holds only the barcode string used to cook by barcode.
 */
package com.cyvitec.cyvitec.models

data class CookByBarcodeRequest(
    val barcode: String
)
