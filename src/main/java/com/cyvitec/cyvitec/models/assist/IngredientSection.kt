/*
 * Titled group of ingredients, kept in list order within a recipe.
 */
package com.cyvitec.cyvitec.models.assist

data class IngredientSection(
    val title: String,
    val ingredients: List<Ingredient>
)
