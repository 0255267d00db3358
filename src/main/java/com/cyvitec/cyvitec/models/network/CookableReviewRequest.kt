/*
 * Bundles a user's rating, comment and chosen chip IDs for one meal; the routine revision may be
 * null.
 */
package com.cyvitec.cyvitec.models.network

data class CookableReviewRequest(
    val userid: Int,
    val mealid: Int,
    val routineRevisionID: String?,
    val rating: Int,
    val ratingType: String,
    val comment: String,
    val platform: String,
    val selectedChipIDs: List<String>,
)
