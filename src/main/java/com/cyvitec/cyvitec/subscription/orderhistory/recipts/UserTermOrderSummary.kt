/*
 * Carries one order's status, delivery details, tracking links, chosen meals and whether it can
 * still be cancelled, as an immutable value.
 */
package com.cyvitec.cyvitec.subscription.orderhistory.recipts

import com.cyvitec.cyvitec.models.MealSummary
import java.util.Date

/**
 * Only deliveryDate and autoFillProcessing may be null, and equality compares all six fields.
 */
data class UserTermOrderSummary(
    val trackingURLs: List<String>,
    val deliveryDate: Date?,
    val autoFillProcessing: Boolean?,
    val orderStatus: String,
    val selectedMeals: List<MealSummary>,
    val canCancel: Boolean,
)
