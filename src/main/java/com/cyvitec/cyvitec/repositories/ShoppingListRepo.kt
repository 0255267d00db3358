/*
 * Runs shopping-list DAO calls on Dispatchers.IO, with items identified only by barcode strings.
 * Inserts and deletes wrap the barcode in a ShoppingListItem, and the reads come in three
 * overloads: one barcode, several barcodes, or all items.
 */
package com.cyvitec.cyvitec.repositories

import com.cyvitec.cyvitec.db.ShoppingListDao
import com.cyvitec.cyvitec.db.ShoppingListItem
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Singleton
class ShoppingListRepo @Inject constructor(
  private val shoppingListDao: ShoppingListDao
) {
  suspend fun getAllShoppingListItems(barcode: String) =
    withContext(Dispatchers.IO) {
      // Returns whatever isItemInList gives for this single barcode, despite the overload's name.
      shoppingListDao.isItemInList(barcode)
    }

  /**
   * Only obtaining the Flow runs on Dispatchers.IO; its values are collected in the caller's
   * coroutine.
   */
  suspend fun getAllShoppingListItems(barcodes: List<String>): Flow<List<String>> =
    withContext(Dispatchers.IO) {
      shoppingListDao.getAllShoppingListItems(barcodes)
    }

  suspend fun getAllShoppingListItems(): Flow<List<String>> =
    withContext(Dispatchers.IO) {
      shoppingListDao.getAll()
    }

  suspend fun insertShoppingListItem(barcode: String) {
    withContext(Dispatchers.IO) {
      shoppingListDao.insert(ShoppingListItem(barcode))
    }
  }

  suspend fun deleteShoppingListItem(barcode: String) {
    withContext(Dispatchers.IO) {
      // Deletion goes by a new ShoppingListItem built from the barcode, so the barcode alone has
      // to identify the row.
      shoppingListDao.delete(ShoppingListItem(barcode))
    }
  }
}
