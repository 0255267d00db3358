/*
 * Wraps one FeedbackFields value so it nests under a fields key.
 */
package com.cyvitec.cyvitec.models.menuFeedback

data class MenuFeedbackRecord(
    val fields: FeedbackFields,
)
