/*
 * Batches marketplace feedback records into one request body under a records key.
 */
package com.cyvitec.cyvitec.models.marketplaceFeedback

data class MarketplaceFeedbackRequest(
    val records: List<MarketplaceFeedbackRecord>
)
