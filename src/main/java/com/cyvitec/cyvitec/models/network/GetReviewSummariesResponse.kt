/*
 * Holds review summaries, which may be null, with an integer total count.
 */
package com.cyvitec.cyvitec.models.network

data class GetReviewSummariesResponse(
    val reviews: List<CookableReviewSummary>?,
    val totalCount: Int
)
