/*
 * Loads meals by id from the cached v1 API and keeps each successful result in a per-instance
 * list. getMeal searches that list first, then falls back to loadMealFromNetwork, which sends the
 * stored user id with the meal id. Only non-null results are appended, so a failed id is requested
 * again next time.
 */
package com.cyvitec.cyvitec.subscription.orderhistory

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.Meal
import timber.log.Timber

class MealHelper(
    private val v1CacheApiService: V1CacheApiService,
    val cyvitecPreferences: CyvitecPreferences,
) {
    val meals = mutableListOf<Meal>()
    suspend fun getMeal(id: Int): Meal? {
        // A linear scan where the first meal with a matching id wins.
        val meal = meals.find { it.id == id }
        if (meal != null) {
            Timber.d("Meal cache hit on prev loaded for $id")
            return meal
        }
        val mealFromNetwork = loadMealFromNetwork(id)
        if (mealFromNetwork != null) {
            meals.add(mealFromNetwork)
        }
        return mealFromNetwork
    }

    private suspend fun loadMealFromNetwork(mealId: Int): Meal? {
        val userId = cyvitecPreferences.userId()
        val response = v1CacheApiService.getMeal(userId, mealId)
        return when (response) {
            is ApiResult.Success -> {
                response.value.meal
            }
            is ApiResult.Failure -> {
                null
            }
        }
    }
}
