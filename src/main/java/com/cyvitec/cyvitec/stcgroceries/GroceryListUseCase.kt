/*
 * Exposes the user's grocery list as catalog items, and adds, removes or checks single entries
 * through the shopping-list repository. The item catalog from STCItemUsecase is read once per flow
 * and filtered by whatever the repository emits. updateListForGroceries pushes membership back
 * into the inGroceryList state of the display sections.
 */
package com.cyvitec.cyvitec.stcgroceries

import com.cyvitec.cyvitec.api.V0CacheApiService
import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.repositories.ShoppingListRepo
import com.cyvitec.cyvitec.stcgroceries.models.StcDisplaySection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GroceryListUseCase @Inject constructor(
    private val shoppingListRepo: ShoppingListRepo,
    private val stcItemUsecase: STCItemUsecase,
    val v0CacheApiService: V0CacheApiService
) {
    suspend fun shoppingListFlow(): Flow<List<STCItem>> {
        val fullSTSItems = stcItemUsecase.getStcItems()
        // Each emission keeps only catalog items whose id is in the emitted list. Catalog items
        // that are never listed stay out, and ids missing from the catalog add nothing.
        return shoppingListRepo.getAllShoppingListItems().map { list ->
            fullSTSItems.filter { list.contains(it.id) }
        }
    }

    suspend fun isItemInGroceryList(id: String) =
        shoppingListRepo.getAllShoppingListItems(id)

    suspend fun addStcGroceryListItem(id: String) {
        shoppingListRepo.insertShoppingListItem(id)
    }

    suspend fun removeStcGroceryListItem(id: String) {
        shoppingListRepo.deleteShoppingListItem(id)
    }

    suspend fun updateListForGroceries(layout: List<StcDisplaySection>) {
        // Sections with null data are skipped, and each remaining data list is flattened into one
        // list of items.
        val items = layout.mapNotNull {
            it.data
        }.flatten()
        val ids = items.map {
            it.fullItem.id
        }
        // collect suspends the caller until the repository flow completes. Every emission
        // reassigns each item's flag, so an item whose id leaves the emitted list flips back to
        // false.
        shoppingListRepo.getAllShoppingListItems(ids).collect {
            items.forEach { data ->
                data.inGroceryList.value = it.contains(data.fullItem.id)
            }
        }

    }
}
