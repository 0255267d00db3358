package com.cyvitec.cyvitec.core.listing.selections

/**
 * Used to represent the result of a listing selection action.
 */
sealed class ListingSelectionResult {
    data object Success : ListingSelectionResult()
    data object SoldOut : ListingSelectionResult()
    /**
     * Covers any failure other than the listing being sold out.
     */
    data object OtherError : ListingSelectionResult()
}
