/*
 * Posts a menu feedback request to the Airtable API and reduces the response to a Boolean, logging
 * success or failure.
 */
package com.cyvitec.cyvitec.order

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.AirtableApiService
import com.cyvitec.cyvitec.models.menuFeedback.MenuFeedbackRequest

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class MenuFeedbackRepo @Inject constructor(
    private val airtableApiService: AirtableApiService
) {

    suspend fun postMenuFeedback(
        request: MenuFeedbackRequest,
        airtableUri: String?
    ): Boolean {
        // The endpoint path is AIR_TABLE_BASE_URI followed by airtableUri. Kotlin string
        // concatenation turns a null airtableUri into the text null.
        val returnValDeferred: Pair<Boolean, String> = when (val response = airtableApiService.postMealFeedback(
            AIR_TABLE_BASE_URI + airtableUri,
            request
        )) {
            is ApiResult.Success -> {
                Timber.i("Menu feedback submitted successfully")
                true to ""
            }

            is ApiResult.Failure -> {
                Timber.e("Failed to post menu feedback")
                false to ""
            }
        }
        // Only the Boolean half of the pair reaches the caller.
        return returnValDeferred.first
    }

    companion object {
        const val AIR_TABLE_BASE_URI = "v0/YOUR_AIRTABLE_BASE_ID/"
    }
}
