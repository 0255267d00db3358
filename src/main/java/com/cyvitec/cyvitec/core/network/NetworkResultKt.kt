/*
 * Runs a block against a receiver and wraps the outcome in a NetworkResult. A returned value
 * becomes Success. A Retrofit HttpException whose error body is non-blank JSON becomes Http, with
 * the body parsed into HttpError. Any other throwable becomes Error.
 */
@file:JvmName("NetworkResultKt")

package com.cyvitec.cyvitec.core.network

import com.google.gson.Gson
import com.cyvitec.cyvitec.core.extension.logThread
import com.cyvitec.cyvitec.models.network.HttpError
import retrofit2.HttpException

fun <T, R> T.executeNetworkForResult(
    block: T.() -> R
): NetworkResult<R> {
    return try {
        val response = this.block()
        // The log line is reached only after the block returns, so failed calls are not logged.
        logThread("Network Request")
        NetworkResult.Success(response)
    } catch (throwable: Throwable) {
        (throwable as? HttpException)?.let {
            // An OkHttp response body can be read only once, so its text is captured here before
            // the checks below.
            val errorNetworkBody = it.response()?.errorBody()
            val error = errorNetworkBody?.string()
            // Compares only the type and subtype, so a parameter such as a charset is ignored.
            val isJson =
                errorNetworkBody?.contentType()?.let { mediaType ->
                    mediaType.type == "application" && mediaType.subtype == "json"
                } == true
            if (!error.isNullOrBlank() && isJson) {
                NetworkResult.Http(
                    Gson().fromJson(
                        error,
                        HttpError::class.java
                    ), it
                )
            } else
                NetworkResult.Error(it)
        } ?: run {
            NetworkResult.Error(throwable)
        }
    }
}
