/*
 * Declares three CDN-hosted JSON documents (legal policies, assist recipes, support tab) as
 * Retrofit suspend endpoints, each giving an ApiResult with HttpError on failure; buildClient
 * pairs retrofitBuilder with a client from nonCyvitecCacheClient(context).
 */
package com.cyvitec.cyvitec.api

import android.content.Context
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.models.LegalPolicy
import com.cyvitec.cyvitec.models.Support
import com.cyvitec.cyvitec.models.assist.AssistRecipeServerResponse
import com.cyvitec.cyvitec.models.network.HttpError
import retrofit2.http.GET

interface CDNCacheApiService {
    @GET(legalPolicyPath)
    suspend fun getLegalPolicies(): ApiResult<List<LegalPolicy>, HttpError>

    @GET(assistRecipePath)
    suspend fun getAssistRecipes(): ApiResult<AssistRecipeServerResponse, HttpError>

    @GET(supportTab)
    suspend fun getSupportTab(): ApiResult<Support, HttpError>

    /**
     * The paths are const so they can serve as annotation arguments, and they have no leading
     * slash so they resolve under the base URL.
     */
    companion object {
        const val legalPolicyPath = "legal/policies.json"
        const val assistRecipePath = "assist/recipes.json"
        const val supportTab = "mapp/support_tab.json"

        fun buildClient(
            context: Context,
            url: String = "https://cdn.ovenapp.example/"
        ) = retrofitBuilder()
            .baseUrl(url)
            .client(nonCyvitecCacheClient(context).build())
            .build()
            .create(CDNCacheApiService::class.java)
    }

}
