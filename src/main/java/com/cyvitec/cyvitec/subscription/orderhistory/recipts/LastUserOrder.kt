/*
 * Pairs a term ID and a subterm ID with the user's order summary for that term.
 */
package com.cyvitec.cyvitec.subscription.orderhistory.recipts

data class LastUserOrder(
	val termID: Int,
	val subtermID: String,
	val userTermOrderSummary: UserTermOrderSummary
)
