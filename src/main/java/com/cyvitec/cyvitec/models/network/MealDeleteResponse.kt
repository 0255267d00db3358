/*
 * Holds two OrderDetails pricing values alongside the list of meal selections.
 */
package com.cyvitec.cyvitec.models.network

data class MealDeleteResponse(val subscriptionPricing: OrderDetails, val mealSelectionsPricing: OrderDetails, val mealSelections: List<MealSelectionsItem>)
