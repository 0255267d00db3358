/*
 * Selects which slice of a meal's nutritional info MealNutritionAdapter lists and how it formats
 * it.
 */
package com.cyvitec.cyvitec.order.adapters

enum class NutritionAdapterType {
    NUTRITION, GARNISH, ALLERGEN
}
