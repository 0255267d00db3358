/*
 * Checks that the repositories store and read back through the Room DAOs of one BaseServices
 * database. The meal test caches a network answer with one repository, then reads it from a second
 * repository whose backend cannot be reached, so that only the shared database can supply the
 * result. The second test covers the local-only lists (filters, favorites, shopping list, stored
 * pushes) and add-on listing selections, which are counted locally and then overwritten from the
 * v2 backend.
 */
package com.cyvitec.cyvitec.base

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.di.DaoModule
import com.cyvitec.cyvitec.core.di.NetworkModule
import com.cyvitec.cyvitec.core.listing.selections.ListingSelectionRepo
import com.cyvitec.cyvitec.core.listing.selections.ListingSelectionResult
import com.cyvitec.cyvitec.push.leverator.toDb
import com.cyvitec.cyvitec.push.leverator.toRealObject
import com.cyvitec.cyvitec.repositories.AppliedFiltersRepo
import com.cyvitec.cyvitec.repositories.FavoriteRepo
import com.cyvitec.cyvitec.repositories.LeveratorPushRepo
import com.cyvitec.cyvitec.repositories.MealSummaryRepo
import com.cyvitec.cyvitec.repositories.ShoppingListRepo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Room through the app's AppDatabase and the repositories that use its DAOs. */
@RunWith(AndroidJUnit4::class)
class RoomTest {

    @Test
    fun mealSummariesAreCachedWithTheirTags() = runBlocking {
        TestBackend.signIn()
        val s = BaseServices()
        // The database and DAOs passed here are the same ones the offline repository gets below,
        // which is what lets it see this cache.
        val fromNetwork = MealSummaryRepo(s.v1, s.db, s.mealTagDao, s.mealSummaryDao).mealsForTerm("st-1001-1")
        assertEquals(10, fromNetwork.size)
        // A repo whose backend is unreachable can only answer from Room.
        val deadV1 = CyvitecApiV1Service.buildClient(NetworkModule.providesCyvitecHttpClientBuilder(s.prefs), "http://127.0.0.1:1/")
        val offline = MealSummaryRepo(deadV1, s.db, s.mealTagDao, s.mealSummaryDao)
        // Comparing both lists sorted by id checks content, not the order Room returns.
        assertEquals(fromNetwork.sortedBy { it.id }, offline.mealsForTerm("st-1001-1").sortedBy { it.id })
        // Tags are restored with the cached meal, compared as sorted titles.
        assertEquals(listOf("Vegetarian", "Gluten Free").sorted(), offline.getMeal("st-1001-1", 106)!!.tags.map { it.title }.sorted())
        offline.deletePastMealSummaries(listOf(1002))
        // After deletePastMealSummaries, the term reads empty, and the unreachable backend cannot
        // refill it.
        assertTrue(offline.mealsForTerm("st-1001-1").isEmpty())
    }

    @Test
    fun localListsKeepWhatTheAppStores() = runBlocking {
        val userId = TestBackend.signIn()
        val s = BaseServices()
        val filters = AppliedFiltersRepo(DaoModule.provideFilterDao(s.db))
        // "vegetarian" is inserted twice but counted once, so duplicates collapse into one stored
        // key.
        listOf("vegetarian", "vegetarian", "gluten_free").forEach { filters.insertAppliedFilter(it) }
        assertEquals(2, filters.getAppliedFilterCount())
        assertTrue(filters.isFilterApplied("vegetarian"))
        assertFalse(filters.isFilterApplied("spicy"))
        filters.deleteAppliedFilter("vegetarian")
        assertEquals(listOf("gluten_free"), filters.getAllAppliedFilterKeys())
        filters.deleteAll()
        assertEquals(0, filters.getAppliedFilterCount())

        val favorites = FavoriteRepo(DaoModule.provideFavoriteRecipeDao(s.db))
        favorites.insertFavorite("ASSIST-1")
        favorites.insertFavorite("ASSIST-2")
        // Deleting one barcode leaves the other untouched.
        favorites.deleteFavorite("ASSIST-1")
        assertEquals(listOf("ASSIST-2"), favorites.getAllFavoriteBarcodes())
        assertTrue(favorites.isFavorite("ASSIST-2"))
        assertFalse(favorites.isFavorite("ASSIST-1"))

        val shopping = ShoppingListRepo(DaoModule.provideShoppingListDao(s.db))
        listOf("012345678905", "036000291452").forEach { shopping.insertShoppingListItem(it) }
        shopping.deleteShoppingListItem("036000291452")
        // The single-barcode overload returns whether that item is stored. The list overload emits
        // the stored ones among those given, and the no-argument overload emits all.
        assertTrue(shopping.getAllShoppingListItems("012345678905"))
        assertFalse(shopping.getAllShoppingListItems("036000291452"))
        assertEquals(listOf("012345678905"), shopping.getAllShoppingListItems(listOf("012345678905", "036000291452")).first())
        assertEquals(listOf("012345678905"), shopping.getAllShoppingListItems().first())

        // An in-app message as PushService stores it; MainActivity shows the latest, then deletes it.
        val pushes = LeveratorPushRepo(DaoModule.provideLeveratorPushDao(s.db))
        val push = s.leverator.getLeveratorPayload("welcome").value()
        // Distinct ids keep both rows. The one inserted last, "b", is the one reported as latest.
        pushes.insertLeveratorPush(push.copy(id = "a").toDb())
        pushes.insertLeveratorPush(push.copy(id = "b").toDb())
        // Converting to the database form and back yields an object equal to the original copy.
        assertEquals(push.copy(id = "b"), pushes.getLatestLeveratorPush()!!.toRealObject())
        pushes.deleteLeveratorPush(pushes.getLatestLeveratorPush()!!)
        // Two rows, so two deletions empty the table.
        pushes.deleteLeveratorPush(pushes.getLatestLeveratorPush()!!)
        assertNull(pushes.getLatestLeveratorPush())

        // Add-on selections: counted locally after the backend accepts them, refreshed from the backend.
        val listings = ListingSelectionRepo(s.prefs, DaoModule.provideListingSelectionsDao(s.db), s.v2, s.db)
        val menu = "menu-1001-1"
        assertEquals(ListingSelectionResult.Success, listings.selectListing("lst-1", menu))
        // Selecting the same listing twice counts 2, as asserted below.
        assertEquals(ListingSelectionResult.Success, listings.selectListing("lst-1", menu))
        // The backend refuses lst-3, and the result is SoldOut rather than Success.
        assertEquals(ListingSelectionResult.SoldOut, listings.selectListing("lst-3", menu))
        assertEquals(2, listings.selectionCountFlowForListing("lst-1").first())
        assertTrue(listings.deSelectListing("lst-1", menu))
        listings.updateListingCount("lst-2", menu, 3)
        // After one deselection lst-1 counts 1, and lst-2 is set to 3 locally, so the menu total
        // is 1 + 3 = 4.
        assertEquals(4, listings.selectListingSelectionCountsForMenu(menu).first())
        listings.fetchAndUpdateListingSelectionsForMenu(menu)
        // The backend holds a single listing with quantity 1, so fetching replaces the local
        // counts and the total drops from 4 to 1.
        assertEquals(1, listings.selectListingSelectionCountsForMenu(menu).first())
        assertEquals(1, s.v2.getMenuSelections(userId, menu).value().listingsSelected.single().quantity)
        listings.deleteMenuListingSelections(menu)
        // Once the menu's selections are deleted, the flow emits 0 rather than nothing.
        assertEquals(0, listings.selectionCountFlowForListing("lst-1").first())
    }
}
