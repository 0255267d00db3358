/*
 * Items of a cook list: recipe steps, a cook entry and a summary.
 */
package com.cyvitec.cyvitec.oven.cook

sealed class CookData {
    data class Step(val recipeStep: RecipeStep) : CookData()
    object Cook : CookData()
    data class Summary(val cookTime: Int, val isFavoritable: Boolean) : CookData()
}
