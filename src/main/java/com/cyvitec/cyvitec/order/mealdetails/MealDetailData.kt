/*
 * Holds one collapsible meal-detail section: its title, meal, section type and changeable expanded
 * state.
 */
package com.cyvitec.cyvitec.order.mealdetails

import com.cyvitec.cyvitec.models.Meal

class MealDetailData(
    val title: String,
    var expanded: Boolean = false,
    val meal: Meal,
    val mealDetailType: MealDetailType
)
