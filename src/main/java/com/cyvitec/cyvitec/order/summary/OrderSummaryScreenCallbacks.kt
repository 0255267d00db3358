/*
 * Groups the order summary screen's actions; meal callbacks take the meal's term id.
 */
package com.cyvitec.cyvitec.order.summary

data class OrderSummaryScreenCallbacks (
    val updateDelivery: () -> Unit,
    val onBackPressed: () -> Unit,
    val mealTapped: (mealTermId: Int) -> Unit,
    val addMeal: (mealTermId: Int) -> Unit,
    val decrementMeal: (mealTermId: Int) -> Unit,
)
