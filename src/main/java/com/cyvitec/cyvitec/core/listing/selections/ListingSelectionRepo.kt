package com.cyvitec.cyvitec.core.listing.selections

import androidx.room.withTransaction
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiV2Service
import com.cyvitec.cyvitec.core.HTTP_SOLD_OUT
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.db.AppDatabase
import com.cyvitec.cyvitec.db.ListingSelectionDao
import com.cyvitec.cyvitec.db.ListingSelectionsEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

// Class to handle logic and data flows related to choosing listings on the browse screen.
// As a singleton, it can be injected and used by multiple screens at once
@Singleton
class ListingSelectionRepo @Inject constructor(
    private val cyvitecPreferences: CyvitecPreferences,
    internal val listingSelectionDao: ListingSelectionDao,
    private val v2ApiService: CyvitecApiV2Service,
    private val appDatabase: AppDatabase
) {
    // Makes a request to select a listing on the API, saving the resulting selection locally if successful
    suspend fun selectListing(listingId: String, menuId: String): ListingSelectionResult {
        val selectListingResult = v2ApiService.selectListing(menuId, listingId)
        return when (selectListingResult) {
            is ApiResult.Success -> {
                // The local row is added only after the server accepts the selection, so a failed
                // call never changes the local count.
                incrementListingSelectionCount(listingId, menuId)
                ListingSelectionResult.Success
            }
            is ApiResult.Failure.HttpFailure -> {
                // A 400 response means the listing is sold out
                if (selectListingResult.code == HTTP_SOLD_OUT) {
                    ListingSelectionResult.SoldOut
                } else {
                    ListingSelectionResult.OtherError
                }
            }
            else -> {
                ListingSelectionResult.OtherError
            }
        }
    }

    // Makes a request to remove a listing selection on the API, removing the selection locally if the API call was successful, returning the boolean success state
    suspend fun deSelectListing(listingId: String, menuId: String): Boolean {
        val deSelectListingResult = v2ApiService.deselectListing(menuId, listingId)
        return when (deSelectListingResult) {
            is ApiResult.Success -> {
                // A row is removed only after the server confirms the deselection.
                decrementListingSelectionCount(listingId)
                true
            }
            else -> false
        }
    }

    // Returns a kotlin flow which can be used to observe the number of selections of a listing. As long as a UI element needs to display live updates regarding the number of
    // times a listing has been selected, this should be collected from either the Composable function (via collectAsState) or the viewModel's scope (via viewModelScope)
    fun selectionCountFlowForListing(listingId: String): Flow<Int> {
        return listingSelectionDao.selectionCountFlowForListing(listingId)
    }

    // Returns a kotlin flow which can be used to observe the total number of listing selections for a particular menu. As long as a UI element needs
    // to display live updates regarding the total number of selected listings on a menu, this should be collected from either the Composable function (via collectAsState) or the viewModel's scope (via viewModelScope)
    fun selectListingSelectionCountsForMenu(menuId: String): Flow<Int> {
        return listingSelectionDao.selectListingSelectionCountsForMenu(menuId)
    }

    // Function to update local listing selections from the API for a given menu
    suspend fun fetchAndUpdateListingSelectionsForMenu(menuId: String) {
        // With no stored user id, no request is made and local rows stay as they are.
        val userId = cyvitecPreferences.userId ?: return
        withContext(Dispatchers.IO) {
            val menuResponse = v2ApiService.getMenuSelections(userId, menuId)
            // Any failure returns before the database is touched, so the local selections are left
            // as they were.
            if (menuResponse !is ApiResult.Success) { return@withContext }
            val selectedListings = menuResponse.value.listingsSelected
            // We store multiple entities for each selected listing, so we have to split up the
            // quantities from each listing in the API response into separate ListingSelectionsEntity objects
            val listingSelectionEntities = mutableListOf<ListingSelectionsEntity>()
            selectedListings.forEach {selectedListing ->
                for (x in 1..selectedListing.quantity) {
                    val listingEntityToAdd = ListingSelectionsEntity(listingId = selectedListing.listingID, menuId = menuId)
                    listingSelectionEntities.add(listingEntityToAdd)
                }
            }
            // The server's selections replace the menu's local rows, so a refresh does not add to
            // the counts.
            appDatabase.withTransaction {
                listingSelectionDao.deleteListingSelectionsForMenu(menuId)
                listingSelectionDao.insertAll(*listingSelectionEntities.toTypedArray())
            }
        }
    }

    // Function to delete local listing selections for a menu
    suspend fun deleteMenuListingSelections(menuId: String) {
        withContext(Dispatchers.IO) {
            appDatabase.withTransaction {
                listingSelectionDao.deleteListingSelectionsForMenu(menuId)
            }
        }
    }

    // Updates the selections of a listing to the given count, adding or removing selection objects as needed
    suspend fun updateListingCount(listingId: String, menuId: String, count: Int) {
        withContext(Dispatchers.IO) {
            val listingSelectionCount = listingSelectionDao.selectionCountForListing(listingId)
            if (listingSelectionCount == count) { return@withContext }
            // Clearing to zero takes one bulk delete in a single transaction instead of one delete
            // per row.
            if (count == 0) {
                appDatabase.withTransaction {
                    listingSelectionDao.deleteAllSelectionsForListing(listingId)
                }
            } else if (listingSelectionCount <= count) {
                // Runs count - listingSelectionCount times. For example, 2 stored and a count of 5
                // gives x in 0..2, so three inserts.
                for (x in 0..count - listingSelectionCount - 1) {
                    incrementListingSelectionCount(listingId, menuId)
                }
            } else {
                // Runs listingSelectionCount - count times. For example, 5 stored and a count of 2
                // gives three deletions. Each deletion is its own transaction, so observers may
                // see the intermediate counts.
                for (x in 0..listingSelectionCount - count - 1) {
                    decrementListingSelectionCount(listingId)
                }
            }
        }
    }

    // Adds a new listing selection object for a listing
    suspend fun incrementListingSelectionCount(listingId: String, menuId: String) {
        withContext(Dispatchers.IO) {
            appDatabase.withTransaction {
                // The selection count is the number of these rows, so each selection adds exactly
                // one row.
                val newListingSelection = ListingSelectionsEntity(listingId = listingId, menuId = menuId)
                listingSelectionDao.insert(newListingSelection)
            }
        }
    }

    // Deletes one of the selections objects for a listing (if there are any)
    suspend fun decrementListingSelectionCount(listingId: String) {
        withContext(Dispatchers.IO) {
            appDatabase.withTransaction {
                // The lookup and the delete share one transaction, so no other write can land
                // between reading this id and deleting it. When no row exists, nothing happens, so
                // decrementing at zero is harmless.
                val latestSelectionIDForListing = listingSelectionDao.getLatestSelectionIDForListing(listingId)
                if (latestSelectionIDForListing != null) {
                    listingSelectionDao.deleteSelection(selectionId = latestSelectionIDForListing)
                }
            }
        }
    }

}
