/*
 * Reads barcodes from the shopping list table. Inserts and deletes come from BaseDao, and the Flow
 * queries emit again whenever the table changes.
 */
package com.cyvitec.cyvitec.db

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ShoppingListDao : BaseDao<ShoppingListItem> {
    @Query("SELECT barcode FROM $stcShoppingListTableName")
    fun getAll(): Flow<List<String>>

    @Query("SELECT barcode FROM $stcShoppingListTableName WHERE $stcShoppingListBarcodeColumnName IN (:barcodes)")
    fun getAllShoppingListItems(barcodes: List<String>): Flow<List<String>>

    /**
     * This is a blocking call, not a suspend one; EXISTS makes it true only when a row holds that
     * exact barcode.
     */
    @Query("SELECT EXISTS(SELECT $stcShoppingListBarcodeColumnName FROM $stcShoppingListTableName WHERE $stcShoppingListBarcodeColumnName=:barcode)")
    fun isItemInList(barcode: String): Boolean
}
