/*
 * Review-value constants and a check of whether a review summary is positive.
 */
package com.cyvitec.cyvitec.core.extension

import com.cyvitec.cyvitec.models.network.CookableReviewSummary

const val negativeReview = -1
const val positiveReview = 1
const val neutralReview = 0

fun CookableReviewSummary.isPositive(): Boolean {
    // Thumbs ratings need exactly 100; any other type needs exactly 5.
    return if (ratingType == "thumbs") {
        rating == 100
    } else {
        rating == 5
    }
}
