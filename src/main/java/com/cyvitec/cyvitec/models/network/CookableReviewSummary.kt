/*
 * Holds one review's rating and type for a user; the meal ID may be null.
 */
package com.cyvitec.cyvitec.models.network

data class CookableReviewSummary(
    val id: String,
    val userId: Int,
    val mealId: Int?,
    val rating: Int,
    val ratingType: String,
)
