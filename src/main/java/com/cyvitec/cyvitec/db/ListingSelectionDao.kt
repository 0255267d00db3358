/*
 * Each row records one selection of a listing within a menu, so a listing may appear several
 * times. Counts are read once or as Flows that re-emit when the table changes. Rows are removed
 * singly by generated id or in bulk by listing or menu.
 */
package com.cyvitec.cyvitec.db

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ListingSelectionDao: BaseDao<ListingSelectionsEntity> {
    /**
     * Counts rows, so two selections of one listing give 2; no rows give 0.
     */
    @Query(value = "SELECT COUNT($listingIdColumName) FROM $listingSelectionTableName WHERE $listingIdColumName == :listingId")
    fun selectionCountForListing(listingId: String): Int

    @Query(value = "SELECT COUNT($listingIdColumName) FROM $listingSelectionTableName WHERE $listingIdColumName == :listingId")
    fun selectionCountFlowForListing(listingId: String): Flow<Int>

    @Query(value = "SELECT $listingSelectionId FROM $listingSelectionTableName WHERE $listingIdColumName == :listingId ORDER BY $listingSelectionId DESC LIMIT 1")
    fun getLatestSelectionIDForListing(listingId: String): Long?

    @Query(value = "DELETE FROM $listingSelectionTableName WHERE $listingIdColumName == :listingId")
    fun deleteAllSelectionsForListing(listingId: String)

    /**
     * Pairs with getLatestSelectionIDForListing to drop one selection rather than all of a
     * listing's.
     */
    @Query(value = "DELETE FROM $listingSelectionTableName WHERE $listingSelectionId == :selectionId")
    fun deleteSelection(selectionId: Long)

    /**
     * Totals selections across all listings in the menu and re-emits on every table change.
     */
    @Query(value = "SELECT COUNT($listingSelectionId) FROM $listingSelectionTableName WHERE $menuIdColumnName == :menuId")
    fun selectListingSelectionCountsForMenu(menuId: String): Flow<Int>

    @Query(value = "DELETE FROM $listingSelectionTableName WHERE $menuIdColumnName == :menuId")
    fun deleteListingSelectionsForMenu(menuId: String)
}
