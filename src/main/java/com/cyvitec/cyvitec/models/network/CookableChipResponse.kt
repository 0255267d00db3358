/*
 * Groups review chips into three separate lists: positive, negative and feedback.
 */
package com.cyvitec.cyvitec.models.network

data class CookableChipResponse(
    val positive: List<CookableReviewChip>,
    val negative: List<CookableReviewChip>,
    val feedback: List<CookableReviewChip>,
)
