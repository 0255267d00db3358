/*
 * Describes one product listing; the Kotlin defaults let any argument be left out, leaving false,
 * zero or an empty string.
 */
package com.cyvitec.cyvitec.models

data class Listing(
        val soldOut: Boolean = false,
        val expirationDate: String = "",
        val barcode: String = "",
        val displayImageUrl: String = "",
        val productName: String = "",
        val priceCents: Int = 0,
        val productResourceURL: String = "",
        val listingID: String = ""
)
