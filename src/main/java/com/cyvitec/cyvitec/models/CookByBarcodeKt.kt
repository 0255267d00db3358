/*
 * Wraps the receiver string as the barcode of a CookByBarcodeRequest.
 */
package com.cyvitec.cyvitec.models

fun String.toCookRequest(): CookByBarcodeRequest {
    return CookByBarcodeRequest(
        barcode = this
    )
}
