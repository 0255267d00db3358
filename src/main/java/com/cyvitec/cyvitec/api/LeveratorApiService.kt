/*
 * Fetches one push payload by ID through a client built here rather than from
 * defaultHttpClientBuilder. An inline interceptor stamps each request with app ID and version
 * headers and a bearer token, then Retrofit sends the call under the url the caller must supply,
 * as it has no default.
 */
package com.cyvitec.cyvitec.api

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.network.HttpError
import com.cyvitec.cyvitec.push.leverator.LeaveratorPush
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface LeveratorApiService {

    /**
     * payloadID is a single path segment, and Retrofit URL-encodes it.
     */
    @GET("leverator/payloads/{payloadID}")
    suspend fun getLeveratorPayload(
        @Path("payloadID") payloadID: String
    ): ApiResult<LeaveratorPush, HttpError>

    companion object {
        fun buildClient(
            cyvitecPreferences: CyvitecPreferences,
            url: String,
        ): LeveratorApiService {

            val httpBuilder = OkHttpClient().newBuilder()
                .addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val original: Request = chain.request()
                        val requestBuilder: Request.Builder = original.newBuilder()

                        requestBuilder.addHeader("X-Cyvitec-AppID", "YOUR_APP_ID")
                        requestBuilder.addHeader("X-Cyvitec-AppVersion", "2.4.6")

                        // The token is read inside intercept, once per request, not when the
                        // client is built.
                        val token = cyvitecPreferences.jwtToken
                        // A null or blank token fails the call here with an IOException, before
                        // anything reaches the network.
                        if (token.isNullOrBlank()) throw IOException("Token can not be null")
                        requestBuilder.addHeader("Authorization", "Bearer $token")
                        val request: Request = requestBuilder.build()
                        // proceed sends the rebuilt request, so the headers added above reach the
                        // server while the original request object stays unchanged.
                        return chain.proceed(request)
                    }
                })

            // The payload path is relative, so it resolves under the v1 URL given.
            return retrofitBuilder()
                .baseUrl(url)
                .client(httpBuilder.addDebugLogging().build())
                .build()
                .create(LeveratorApiService::class.java)
        }
    }

}
