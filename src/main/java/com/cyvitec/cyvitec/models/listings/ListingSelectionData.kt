/*
 * One chosen listing with its quantity and its price in cents.
 */
package com.cyvitec.cyvitec.models.listings

data class ListingSelectionData(
    val listingID: String,
    val quantity: Int,
    val priceCents: Int
)
