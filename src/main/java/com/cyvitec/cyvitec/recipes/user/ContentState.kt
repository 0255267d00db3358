/*
 * The screen is either Loading or showing a loaded recipe with its constraints, banner, favorite
 * flag, title and cook data.
 */
package com.cyvitec.cyvitec.recipes.user

import com.cyvitec.cyvitec.models.CookingConstraints
import com.cyvitec.cyvitec.models.network.ActionBanner
import com.cyvitec.cyvitec.oven.cook.CookData

sealed class ContentState {
    object Loading: ContentState()
    /**
     * cookData and containsAirFryCompatibleTag are mutable, unlike the other fields; cookData
     * defaults to UserRecipeViewModel.emptyCookData when omitted.
     */
    data class RecipeLoaded(
        val ovenConstraints: CookingConstraints?,
        val basketvalaBanner: ActionBanner?,
        val isFavoriteRecipe: Boolean,
        var cookData: List<CookData> = UserRecipeViewModel.emptyCookData,
        var containsAirFryCompatibleTag: Boolean,
        val recipeTitle: String
    ): ContentState()
}
