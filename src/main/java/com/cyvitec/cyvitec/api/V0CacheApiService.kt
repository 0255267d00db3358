/*
 * Declares version-zero read-only endpoints for oven registration methods, scan-to-cook items and
 * an oven's cook history. buildShortClient wires them to an OkHttpClient from cacheHttpClient,
 * built with this companion's context, preferences and a thirty-minute time argument.
 */
package com.cyvitec.cyvitec.api

import android.content.Context
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.OvenCookHistory
import com.cyvitec.cyvitec.models.OvenRegistrationResponse
import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.models.network.HttpError
import retrofit2.http.GET
import retrofit2.http.Path

interface V0CacheApiService {

    @GET("tools/ovens/registrationMethods")
    suspend fun getRegistrationMethods(): ApiResult<OvenRegistrationResponse, HttpError>

    @GET("sts")
    suspend fun getScanToCookItems(): ApiResult<List<STCItem>, HttpError>

    @GET("users/{userId}/ovens/{deviceID}/cook/history")
    suspend fun getCookHistory(
        @Path("userId") userId: Int,
        @Path("deviceID") deviceID: String
    ): ApiResult<List<OvenCookHistory>, HttpError>

    companion object {
        // These constants hold the same relative paths as getRegistrationMethods and
        // getScanToCookItems. Changing an endpoint path means updating the matching constant too.
        const val registrationMethodsPath = "tools/ovens/registrationMethods"
        const val stsPath = "sts"

        // Unlike the other builders, this one builds its own client from cacheHttpClient. It
        // passes 30.minToSeconds() as time, and the caller cannot override that value.
        fun buildShortClient(context: Context, cyvitecPreferences: CyvitecPreferences, url: String = "https://api.beta.example/v0/"): V0CacheApiService {
            return retrofitBuilder()
                .baseUrl(url)
                .client(
                    cacheHttpClient(
                        context,
                        cyvitecPreferences,
                        time = 30.minToSeconds()
                    ).build()
                )
                .build()
                .create(V0CacheApiService::class.java)
        }
    }
}
