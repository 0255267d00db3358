/*
 * Declares two calls that post meal feedback and marketplace ratings to one proxy path, with the
 * airtable-uri header telling the proxy where each body goes. buildClient uses the default
 * authenticated OkHttp client, so each request carries the bearer token and may trigger a refresh.
 * Results come back as ApiResult, with HttpError on failure.
 */
package com.cyvitec.cyvitec.api

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.marketplaceFeedback.MarketplaceFeedbackRequest
import com.cyvitec.cyvitec.models.menuFeedback.MenuFeedbackRequest
import com.cyvitec.cyvitec.models.network.HttpError
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AirtableApiService {

    companion object {
        fun buildClient(cyvitecPreferences: CyvitecPreferences, url: String): AirtableApiService {
            return retrofitBuilder().baseUrl(url)
                .client(defaultHttpClientBuilder(cyvitecPreferences).build()).build()
                .create(AirtableApiService::class.java)
        }
    }

    @POST("tools/airtable/proxy")
    suspend fun postMealFeedback(@Header("airtable-uri") airtableUri: String, @Body body: MenuFeedbackRequest): ApiResult<String, HttpError>

    @POST("tools/airtable/proxy")
    suspend fun postMarketplaceRate(
        @Header("airtable-uri") airtableUri: String, @Body body: MarketplaceFeedbackRequest
    ): ApiResult<String, HttpError>
}
