/*
 * Names a meal by integer ID, with an option string that defaults to empty.
 */
package com.cyvitec.cyvitec.models.network

data class SwapMealSelections(
    val mealID: Int,
    val mealOption: String = ""
)
