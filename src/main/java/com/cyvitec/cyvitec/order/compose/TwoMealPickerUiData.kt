/*
 * Bundles the state for a two-meal picker: its cards, the selected option as an integer, and the
 * meal swap data.
 */
package com.cyvitec.cyvitec.order.compose

data class TwoMealPickerUiData(
    val cards: List<MealUiDisplayData>,
    val selectedOption: Int,
    val mealSwapData: List<MealSwapData>,
)
