/*
 * Room table where each selection is its own row with a generated id.
 */
package com.cyvitec.cyvitec.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving selectionId at 0 lets Room assign the next id on insert.
 */
@Entity(tableName = listingSelectionTableName)
data class ListingSelectionsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = listingSelectionId)
    val selectionId: Long = 0,
    @ColumnInfo(name = listingIdColumName)
    val listingId: String,
    @ColumnInfo(name = menuIdColumnName)
    val menuId: String
)
