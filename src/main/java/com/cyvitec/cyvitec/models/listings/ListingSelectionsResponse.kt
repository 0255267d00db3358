/*
 * Pairs the selected listings with an estimated total in cents.
 */
package com.cyvitec.cyvitec.models.listings

data class ListingSelectionsResponse(
         val listingsSelected: List<ListingSelectionData>,
         val estimatedTotalCents: Int
)
{}
