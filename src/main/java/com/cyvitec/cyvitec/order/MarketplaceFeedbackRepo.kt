/*
 * Posts marketplace feedback through the Airtable API service and reduces the outcome to a
 * boolean. The caller's table segment is appended to a fixed base path. Success is logged and
 * yields true, and any failure is logged as an error and yields false.
 */
package com.cyvitec.cyvitec.order

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.AirtableApiService
import com.cyvitec.cyvitec.models.marketplaceFeedback.MarketplaceFeedbackRequest

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class MarketplaceFeedbackRepo @Inject constructor(private val airtableApiService: AirtableApiService) {
    suspend fun postMarketplaceFeedback(request: MarketplaceFeedbackRequest, airTableUri: String): Boolean {
        val uri = "v0/AIRTABLE_BASE_ID_PLACEHOLDER/$airTableUri"
        // ApiResult is sealed into Success and Failure, so these two branches cover every outcome,
        // and failure details are dropped.
        when (airtableApiService.postMarketplaceRate(uri, request)) {
            is ApiResult.Success -> {
                Timber.i("Marketplace feedback submitted successfully")
            }
            is ApiResult.Failure -> {
                Timber.e("Failed to post marketplace feedback")
                return false
            }
        }
        // Reached only after the Success branch.
        return true
    }
}
