package com.cyvitec.cyvitec.recipes.search

import androidx.recyclerview.widget.DiffUtil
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

/**
 * Rows stand for the same result when they are of the same kind with the same title; they are
 * rebound when anything else differs.
 */
object SearchResultComperator : DiffUtil.ItemCallback<SearchResultItem>() {
    override fun areItemsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem) =
        oldItem::class == newItem::class && oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem) = oldItem == newItem
}
