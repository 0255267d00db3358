/*
 * Reads favorite recipes: all stored barcodes, or whether one barcode is stored.
 */
package com.cyvitec.cyvitec.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface FavoriteRecipeDao: BaseDao<FavoriteRecipe> {
    /**
     * The table's only column is the barcode, so each row maps straight to a String.
     */
    @Query(value = "SELECT * FROM $favoriteRecipeTableName")
    fun getAll(): List<String>
    /**
     * A stored barcode yields a single row whose comparison is 1, which reads as true.
     */
    @Query(value = "SELECT ($favoriteRecipeBarcodeColumnName == :barcode) FROM $favoriteRecipeTableName WHERE  $favoriteRecipeBarcodeColumnName == :barcode LIMIT 1")
    fun isFavorite(barcode: String): Boolean
}
