/*
 * Bundles the data for a meal swap: meal id, a mutable count that Compose can observe, button data
 * and analytics.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.MutableIntState

import com.cyvitec.cyvitec.order.util.MenuAnalyticData

data class MealSwapData(
    val mealId: Int = 0,
    val count: MutableIntState,
    val buttonData: TwoMealButtonData,
    val analyticData: MenuAnalyticData,
)
