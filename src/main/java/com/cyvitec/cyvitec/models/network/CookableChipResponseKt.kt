/*
 * Derives layout flags from a chip's tags: each function is true only when its exact tag string
 * appears in the list.
 */
package com.cyvitec.cyvitec.models.network

fun CookableReviewChip.showDivider(): Boolean {
    // A null tag list gives false rather than throwing.
    return tags?.contains("trailingDivider") ?: false
}

fun CookableReviewChip.isSection(): Boolean {
    return tags?.contains("section") ?: false
}

fun CookableReviewChip.isSingleSelect(): Boolean {
    return tags?.contains("singleSelection") ?: false
}
