/*
 * Holds one menu feedback entry, in which userComment is the only nullable field.
 */
package com.cyvitec.cyvitec.models.menuFeedback

data class FeedbackFields(
    val rating: Int,
    val termID: Int,
    val userID: Int,
    val source: String,
    val userComment: String?,
    val createdAt: String,
)
