/*
 * Immutable value holding an order header's selection limits, counts, flags and display strings.
 */
package com.cyvitec.cyvitec.order

data class ObserveOrderHeaderData(
    val maxSelections: Int,
    val headerString: String,
    val skipped: Boolean,
    val isOrderByDateInThePast: Boolean,
    val count: Int,
    val stateString: String,
    val countString: String,
)
