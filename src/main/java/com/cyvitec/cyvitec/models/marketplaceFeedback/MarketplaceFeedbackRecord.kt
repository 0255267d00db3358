/*
 * Wraps one MarketplaceFeedback so it nests under a fields key.
 */
package com.cyvitec.cyvitec.models.marketplaceFeedback

data class MarketplaceFeedbackRecord(
    val fields: MarketplaceFeedback,
)
