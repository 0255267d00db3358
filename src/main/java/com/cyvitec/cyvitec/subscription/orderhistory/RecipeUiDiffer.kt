package com.cyvitec.cyvitec.subscription.orderhistory

import androidx.recyclerview.widget.DiffUtil

/**
 * A header is the same row for the same order, a meal row for the same meal; NoMeals and Spacer
 * rows have no identity of their own, so only their kind is compared.
 */
object RecipeUiDiffer : DiffUtil.ItemCallback<ReciptUi>() {
    override fun areItemsTheSame(oldItem: ReciptUi, newItem: ReciptUi): Boolean = when {
        oldItem is ReciptUi.Header && newItem is ReciptUi.Header ->
            oldItem.reciptItem.userTermOrderID == newItem.reciptItem.userTermOrderID
        oldItem is ReciptUi.ReceiptMeal && newItem is ReciptUi.ReceiptMeal -> oldItem.mealId == newItem.mealId
        else -> oldItem::class == newItem::class
    }

    override fun areContentsTheSame(oldItem: ReciptUi, newItem: ReciptUi): Boolean = oldItem == newItem
}
