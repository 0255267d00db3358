/*
 * The row kinds of a receipt list, used by the order history paging source: a header per receipt,
 * a marker when no meals shipped, one row per distinct meal, and a spacer after a receipt's meals.
 */
package com.cyvitec.cyvitec.subscription.orderhistory

import com.cyvitec.cyvitec.models.Meal
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.ReceiptsItem

sealed class ReciptUi {
    data class Header(val reciptItem: ReceiptsItem) : ReciptUi()
    object NoMeals: ReciptUi()
    /**
     * The count is how many times this meal's id appears in the receipt's selected meals.
     * existingReviewPositive is a var, so it can change after creation, and since this is a data
     * class, equality and hashCode change with it.
     */
    data class ReceiptMeal(val imageUrl: String,
                           val count: Int,
                           val title: String,
                           val subtitle: String,
                           val autoSelect: Boolean,
                           val mealId: Int,
                           val meal: Meal,
                           var existingReviewPositive: Boolean?): ReciptUi()

    object Spacer: ReciptUi()
}
