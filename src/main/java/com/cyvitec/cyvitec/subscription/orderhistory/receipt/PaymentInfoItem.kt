/*
 * Pairs a receipt line's display title with its preformatted amount text.
 */
package com.cyvitec.cyvitec.subscription.orderhistory.receipt

data class PaymentInfoItem(val title: CharSequence, val amount: String)
