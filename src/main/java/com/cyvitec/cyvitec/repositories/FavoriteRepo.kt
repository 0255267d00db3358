/*
 * Stores favorite recipes by barcode through FavoriteRecipeDao and switches each call to the IO
 * dispatcher. Insert and delete wrap the barcode in a FavoriteRecipe, while the list and lookup
 * methods return barcodes and a Boolean straight from the DAO.
 */
package com.cyvitec.cyvitec.repositories

import com.cyvitec.cyvitec.db.FavoriteRecipe
import com.cyvitec.cyvitec.db.FavoriteRecipeDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class FavoriteRepo @Inject constructor(private val favoriteRecipeDao: FavoriteRecipeDao) {

    suspend fun getAllFavoriteBarcodes(): List<String> {
        return withContext(Dispatchers.IO) {
            favoriteRecipeDao.getAll()
        }
    }

    suspend fun insertFavorite(barcode: String) {
        withContext(Dispatchers.IO) {
            favoriteRecipeDao.insert(FavoriteRecipe(barcode))
        }
    }

    suspend fun deleteFavorite(barcode: String) {
        withContext(Dispatchers.IO) {
            favoriteRecipeDao.delete(FavoriteRecipe(barcode))
        }
    }

    suspend fun isFavorite(barcode: String): Boolean {
        // Asks the DAO about one barcode instead of loading and scanning the whole favorites list.
        return withContext(Dispatchers.IO) {
            favoriteRecipeDao.isFavorite(barcode)
        }
    }
}
