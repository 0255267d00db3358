/*
 * Exposes listing selection operations by passing each call and its arguments unchanged to
 * ListingSelectionRepo and returning whatever it gives back. The suspend methods change or fetch
 * selection state, while the two Flow methods are plain functions that hand back the repository's
 * flows for callers to collect.
 */
package com.cyvitec.cyvitec.core.listing.selections

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class ListingSelectionUseCase @Inject constructor(
    private val listingSelectionRepo: ListingSelectionRepo,
) {
    /**
     * The result is Success, SoldOut or OtherError, as chosen by the repository.
     */
    suspend fun selectListing(listingId: String, menuId: String): ListingSelectionResult {
        return listingSelectionRepo.selectListing(listingId, menuId)
    }

    suspend fun deSelectListing(listingId: String, menuId: String): Boolean {
        return listingSelectionRepo.deSelectListing(listingId, menuId)
    }

    fun selectionCountFlowForListing(listingId: String): Flow<Int> =
        listingSelectionRepo.selectionCountFlowForListing(listingId)

    fun selectListingSelectionCountsForMenu(menuId: String): Flow<Int> =
        listingSelectionRepo.selectListingSelectionCountsForMenu(menuId)

    suspend fun fetchAndUpdateListingSelectionsForMenu(menuId: String) =
        listingSelectionRepo.fetchAndUpdateListingSelectionsForMenu(menuId)

    suspend fun deleteMenuListingSelections(menuId: String) =
        listingSelectionRepo.deleteMenuListingSelections(menuId)

    suspend fun updateListingCount(listingId: String, menuId: String, count: Int) =
        listingSelectionRepo.updateListingCount(listingId, menuId, count)

    suspend fun incrementListingSelectionCount(listingId: String, menuId: String) =
        listingSelectionRepo.incrementListingSelectionCount(listingId, menuId)

    /**
     * Unlike increment, only the listing id is passed on; no menu id reaches the repository.
     */
    suspend fun decrementListingSelectionCount(listingId: String) =
        listingSelectionRepo.decrementListingSelectionCount(listingId)
}
