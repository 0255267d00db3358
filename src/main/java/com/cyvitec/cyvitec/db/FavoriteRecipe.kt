/*
 * Room table of favorite recipes, one row per barcode; re-adding a barcode replaces it.
 */
package com.cyvitec.cyvitec.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = favoriteRecipeTableName)
data class FavoriteRecipe(
    @PrimaryKey
    @ColumnInfo(name = favoriteRecipeBarcodeColumnName)
    val barcode: String
)
