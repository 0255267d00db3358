/*
 * Pairs a main meal's display data with one side extra and a flag that hides it.
 */
package com.cyvitec.cyvitec.order.compose

import com.cyvitec.cyvitec.order.util.SideExtraMeal

data class MealExtrasData(
    val mainMeal: MealUiDisplayData,
    val mealExtra: SideExtraMeal,
    val hideMealExtra: Boolean,
)
