package com.cyvitec.cyvitec.start

import com.slack.eithernet.ApiResult
import com.slack.eithernet.DecodeErrorBody
import com.cyvitec.cyvitec.api.addDebugLogging
import com.cyvitec.cyvitec.api.retrofitBuilder
import com.cyvitec.cyvitec.models.network.CreateUserRequest
import com.cyvitec.cyvitec.models.network.CreateUserResponse
import com.cyvitec.cyvitec.models.network.GenericResponse
import com.cyvitec.cyvitec.models.network.HttpError
import com.cyvitec.cyvitec.models.network.LoginRequest
import com.cyvitec.cyvitec.models.network.TokenResponse
import okhttp3.OkHttpClient
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Sign-in calls on the v0 API. They run before a token exists, so the client has no auth
 * interceptor; the token refresh sends the old token itself.
 */
interface LoginApiService {
    companion object {
        // The v0 base URL, which must end in '/'.
        fun build(url: String): LoginApiService {
            val client = OkHttpClient().newBuilder().addDebugLogging().build()
            return retrofitBuilder().baseUrl(url)
                .client(client).build().create(LoginApiService::class.java)
        }
    }

    /**
     * Body of the token refresh sent by the auth interceptor; the old token travels in the
     * Authorization header.
     */
    class TokenUpdateType

    data class ResetPasswordRequest(val email: String)

    // Callers read the server's error message, so the error body is decoded.
    @DecodeErrorBody
    @POST("login")
    suspend fun getToken(@Body loginRequest: LoginRequest): ApiResult<TokenResponse, HttpError>

    @POST("getTokenUpdated")
    suspend fun updateToken(@Header("Authorization") authHeader: String): ApiResult<TokenResponse, HttpError>

    @DecodeErrorBody
    @POST("users")
    suspend fun createUser(@Body createRequest: CreateUserRequest): ApiResult<CreateUserResponse, HttpError>

    @POST("resetPassword")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): ApiResult<GenericResponse, HttpError>
}
