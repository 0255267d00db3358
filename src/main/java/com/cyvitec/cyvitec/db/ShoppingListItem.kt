/*
 * Stores one shopping list row per barcode, with the barcode as key.
 */
package com.cyvitec.cyvitec.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = stcShoppingListTableName)
data class ShoppingListItem(@PrimaryKey val barcode: String)
