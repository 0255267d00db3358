/*
 * Batches menu feedback records into one request body under a records key.
 */
package com.cyvitec.cyvitec.models.menuFeedback

data class MenuFeedbackRequest(
    val records: List<MenuFeedbackRecord>
)
