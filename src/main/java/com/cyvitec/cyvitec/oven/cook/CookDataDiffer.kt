/*
 * Tells DiffUtil which cook-list items match: steps by recipe step, summaries by cook time,
 * anything else by equality.
 */
package com.cyvitec.cyvitec.oven.cook

import androidx.recyclerview.widget.DiffUtil

object CookDataDiffer : DiffUtil.ItemCallback<CookData>() {
    override fun areItemsTheSame(oldItem: CookData, newItem: CookData): Boolean {
        return when {
            oldItem is CookData.Step && newItem is CookData.Step -> oldItem.recipeStep == newItem.recipeStep
            oldItem is CookData.Summary && newItem is CookData.Summary -> oldItem.cookTime == newItem.cookTime
            else -> oldItem == newItem
        }
    }

    /**
     * Uses the same test, so summaries that differ only in isFavoritable are not rebound.
     */
    override fun areContentsTheSame(oldItem: CookData, newItem: CookData): Boolean {
        return areItemsTheSame(oldItem, newItem)
    }
}
