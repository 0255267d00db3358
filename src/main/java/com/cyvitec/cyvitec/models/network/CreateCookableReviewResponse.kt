/*
 * Wraps a single ID string for a created review.
 */
package com.cyvitec.cyvitec.models.network

data class CreateCookableReviewResponse(
    val ID: String,
)
