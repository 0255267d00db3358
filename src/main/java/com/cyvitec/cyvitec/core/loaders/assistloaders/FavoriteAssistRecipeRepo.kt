/*
 * Builds the list of assist recipes the user has favorited by loading every recipe from the CDN
 * cache API and keeping those whose barcode is among the stored favorite barcodes.
 */
package com.cyvitec.cyvitec.core.loaders.assistloaders

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CDNCacheApiService
import com.cyvitec.cyvitec.core.loaders.Loader
import com.cyvitec.cyvitec.models.assist.AssistRecipe
import com.cyvitec.cyvitec.models.assist.AssistRecipeServerResponse
import com.cyvitec.cyvitec.repositories.FavoriteRepo

import javax.inject.Inject

class FavoriteAssistRecipeRepo @Inject constructor(
    private val favoriteRepo: FavoriteRepo,
    private val cdnCacheApiService: CDNCacheApiService
) : Loader<List<AssistRecipe>> {
    override suspend fun load(): List<AssistRecipe> {
        val favoriteBarcodes = favoriteRepo.getAllFavoriteBarcodes()
        val assistRecipes = getAllAssistRecipes()

        // Keeps the order of the API response, and a recipe matches only when its barcode equals a
        // stored favorite barcode.
        return assistRecipes.filter { assistRecipe ->
            favoriteBarcodes.contains(assistRecipe.barcode)
        }
    }

    private suspend fun getAllAssistRecipes(): List<AssistRecipe> {
        // Any result other than Success yields an empty list, so load then also returns an empty
        // list.
        return when (val result = cdnCacheApiService.getAssistRecipes()) {
            is ApiResult.Success -> result.value.recipes
            else -> emptyList()
        }
    }
}
