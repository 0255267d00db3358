package com.cyvitec.cyvitec.order

/**
 * Click handlers for the order header; each one defaults to a no-op.
 */
data class OrderHeaderOnClickCallbacks(
    val resumePlan: () -> Unit = {},
    val activeShowSkipAdjust: () -> Unit = {},
    val activeOrderSummary: () -> Unit = {},
    val promptUnSkip: () -> Unit = {},
    val addExtrasAndUpdatePlan: () -> Unit = {},
    val completeButton: () -> Unit = {}
)
