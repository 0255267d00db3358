package com.cyvitec.cyvitec.recipes.search

import com.cyvitec.cyvitec.models.assist.AssistImageType
import com.cyvitec.cyvitec.models.assist.AssistRecipe

/**
 * The private constructor keeps these two subclasses as the only kinds. Title and image URL may be
 * null, for example when a recipe has no medium image.
 */
sealed class SearchResultItem private constructor(
    val title: String?,
    val imageUrl: String?,
) {
    data class AssistResult(val recipe: AssistRecipe) : SearchResultItem(
        recipe.displayTitle,
        recipe.imageOfType(AssistImageType.MEDIUM)?.fetchURL(),
    )

    data class STCResult(val scanToCookUI: TypeSearchActivity.ScanToCookUI) : SearchResultItem(
        scanToCookUI.title,
        scanToCookUI.imageUrl,
    )
}
