/*
 * Pairs a meal component with a second integer meal ID, detailsMealID.
 */
package com.cyvitec.cyvitec.models.menucomponents

data class MealOption(val meal: MenuComponents.Meal, val detailsMealID: Int)
