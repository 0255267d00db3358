/*
 * Finds up to three favorite meals for a term by matching the term's meals against the user's
 * suggested meal ids from the cache API, then turns them into order list rows.
 * getFavoriteMealsForTerm checks a per-term in-memory cache first. On a miss it needs a known term
 * status whose order-by date is not past. createFavoriteMealData puts a header row before one row
 * per favorite. Being a singleton, the cache is shared by every caller.
 */
package com.cyvitec.cyvitec.order.helpers

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.core.utils.parseImageURL
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.models.network.SuggestionResponse
import com.cyvitec.cyvitec.order.util.OrderItem
import com.cyvitec.cyvitec.order.util.toSurchargeText
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class FavoriteUsecase @Inject constructor(
    private val preferences: CyvitecPreferences,
    private val v1CacheApiService: V1CacheApiService,
    private val termStatusMap: TermStatusUsecase,
    private val selectionHelper: SelectionHelper,
    private val planHelper: PlanHelper,
) {
    /**
     * Keyed by termId. Only the filtered list is stored, and only when suggestions were found;
     * early empty returns are not stored, so those terms are retried.
     */
    private val favoriteCache: MutableMap<Int, List<MealSummary>> = mutableMapOf()

    suspend fun getFavoriteMealsForTerm(termId: Int): List<MealSummary> {
        val start = System.nanoTime()
        // On a cache hit the stored list is returned without any network call; otherwise the run
        // block computes it.
        val result = favoriteCache[termId] ?: run {
            val termStatus =
                termStatusMap.get(termId)
                    ?: return@run emptyList()
            // Both lookups run before the date check, so a past term still makes the suggestion
            // request.
            val apiMeals = termStatusMap.mealsForTerm(termId)
            val positiveReviews = positiveMealReviews()
            // Comparing with true treats a null result as not past, so filtering goes on.
            if (termStatus.orderByDateIsInThePast() == true) {
                return@run emptyList()
            }
            // Meals keep the order they have in apiMeals. take(3) stops the sequence at the third
            // match: five suggested, available meals give the first three. An empty filtered list
            // is still cached when suggestions exist.
            return@run apiMeals
                .asSequence()
                .filter { !it.isSoldOut }
                .filter { positiveReviews.contains(it.id) }
                .take(3)
                .toList().also { if (positiveReviews.isNotEmpty()) favoriteCache[termId] = it }
        }
        // Dividing by 1E06 turns nanoseconds into milliseconds as a Double, e.g. 2,500,000 ns logs
        // 2.5.
        val duration = (System.nanoTime() - start) / 1E06
        Timber.d("timing-favorites: $duration ms")
        Timber.d(result.toString())
        return result
    }

    suspend fun createFavoriteMealData(termId: Int): List<OrderItem> {
        val favoriteMeals = getFavoriteMealsForTerm(termId)
        // No favorites gives no rows at all, rather than a header with nothing under it.
        if (favoriteMeals.isEmpty()) {
            return emptyList()
        }
        return mutableListOf<OrderItem>().apply {
            add(OrderItem.FavoriteHeader)
            favoriteMeals.forEach { meal ->
                add(
                    OrderItem.FavoriteItem(
                        meal.title,
                        meal.imageURL.parseImageURL(),
                        meal.toSurchargeText() ?: "",
                        meal.id,
                        planHelper.active(),
                        selectionHelper.getSelectionCountState(meal.id)
                    )
                )
            }
        }
    }

    private suspend fun positiveMealReviews(): List<Int> {
        // A failed call or a null suggest gives no favorites, and that empty result is not cached
        // for the term.
        return when (val result = v1CacheApiService.getMealSuggestions(preferences.userId())) {
            is ApiResult.Success -> {
                result.value.suggest ?: emptyList()
            }
            else -> {// ignore for now
                emptyList()
            }
        }
    }
}
