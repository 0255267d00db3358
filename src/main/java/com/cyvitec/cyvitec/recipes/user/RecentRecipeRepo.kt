/*
 * Builds the user's recently cooked recipes for the stored oven. It fetches cook history from the
 * cache API, reduces it to unique barcodes with the newest first, resolves them to intent routines
 * and returns those in the same recency order.
 */
package com.cyvitec.cyvitec.recipes.user

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.V0CacheApiService
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.IntentRoutineWrapper
import javax.inject.Inject

class RecentRecipeRepo @Inject constructor(
    private val cyvitecPreferences: CyvitecPreferences,
    private val intentRoutineUseCase: IntentRoutineUseCase,
    private val v0CacheApiService: V0CacheApiService
) {

    suspend fun getRecentlyCookedRecipes(): List<IntentRoutineWrapper> {
        // Without a stored oven id the API is never called and the result is empty.
        val ovenId = cyvitecPreferences.ovenId() ?: return emptyList()
        val userId = cyvitecPreferences.userId()
        val result = v0CacheApiService.getCookHistory(userId, ovenId)

        if (result is ApiResult.Success) {
            // Sorting runs before distinctBy, so each barcode keeps its most recent entry. All
            // null-barcode entries collapse into one, which mapNotNull then drops.
            val recentBarcodes = result.value
                .asSequence()
                .sortedByDescending { it.start_time }
                .distinctBy { it.barcode }
                .mapNotNull { it.barcode }
                .filterNot { it == "Some unknown cycle" }
                .toList()

            // Position of each barcode in the most-recent-first list
            val intentRoutineSortOrder = recentBarcodes
                .mapIndexed { index, barcode -> barcode to index }
                .toMap()

            val intentRoutines = intentRoutineUseCase.getIntentRoutinesForBarcodes(recentBarcodes)

            // Restores recency order: for barcodes [B, A] the map is B=0, A=1, so routines [A, B]
            // come back as [B, A]. A barcode missing from the map yields null, which sorts first.
            return intentRoutines.sortedBy { recipe -> intentRoutineSortOrder[recipe.barcode] }
        }

        // Any API result other than success also yields an empty list.
        return emptyList()
    }
}
