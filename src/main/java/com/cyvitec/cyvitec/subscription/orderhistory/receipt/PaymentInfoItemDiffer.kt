/*
 * Tells DiffUtil how to match receipt lines between list updates: by the title's text for
 * identity, and by data equality for content.
 */
package com.cyvitec.cyvitec.subscription.orderhistory.receipt

import androidx.recyclerview.widget.DiffUtil

/**
 * Receipt lines are told apart by their title.
 */
object PaymentInfoItemDiffer : DiffUtil.ItemCallback<PaymentInfoItem>() {
    /**
     * Comparing toString() matches titles that carry the same text even when the title objects
     * differ.
     */
    override fun areItemsTheSame(oldItem: PaymentInfoItem, newItem: PaymentInfoItem): Boolean =
        oldItem.title.toString() == newItem.title.toString()

    /**
     * A line with the same title but other fields changed is redrawn in place rather than
     * replaced.
     */
    override fun areContentsTheSame(oldItem: PaymentInfoItem, newItem: PaymentInfoItem): Boolean =
        oldItem == newItem
}
