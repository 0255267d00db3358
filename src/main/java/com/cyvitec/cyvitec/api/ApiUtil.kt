/*
 * Builds the OkHttp and Retrofit clients used by the API interfaces and manages their disk cache.
 * defaultHttpClientBuilder adds an interceptor that reads the stored JWT, refreshes it through
 * refreshToken when expired, and attaches app and bearer headers. cacheHttpClient layers a disk
 * cache and a Cache-Control header on top, while nonCyvitecCacheClient caches without any token.
 * The cache helpers open their own Cache on the same http-cache directory, so they act on what
 * those clients stored there.
 */
package com.cyvitec.cyvitec.api

import android.annotation.SuppressLint
import android.content.Context
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.google.gson.Gson
import com.slack.eithernet.ApiResultCallAdapterFactory
import com.slack.eithernet.ApiResultConverterFactory
import com.cyvitec.cyvitec.core.network.GsonHelpers
import com.cyvitec.cyvitec.core.utils.BuildConfigProviderImpl
import com.cyvitec.cyvitec.core.utils.ResponseHeaderInterceptor
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.core.utils.EnvironmentUsecase
import com.cyvitec.cyvitec.models.network.TokenResponse
import com.cyvitec.cyvitec.start.LoginApiService
import java.io.File
import java.io.IOException
import java.util.Date
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import timber.log.Timber

/**
 * 10 * 1024 * 1024 = 10,485,760 bytes, the size cap for the http-cache directory.
 */
const val cacheSize = 10 * 1024 * 1024L
/**
 * 1.daysToSeconds() = 1 * 24 * 60 * 60 = 86,400 seconds.
 */
val defaultCacheTime = 1.daysToSeconds()

fun Int.minToSeconds(): Int = this * 60

fun Int.hoursToSeconds(): Int = this * 60.minToSeconds()

fun Int.daysToSeconds(): Int = this * 24.hoursToSeconds()

fun Int.weekstoSeconds(): Int = this * 7.daysToSeconds()

/**
 * With the default time the header value is max-age=86400,public.
 */
fun cacheControlInterceptor(time: Int = defaultCacheTime) = ResponseHeaderInterceptor("Cache-Control", "max-age=$time,public")


/**
 * A token with no exp claim counts as expired.
 */
fun JWT.hasExpired(): Boolean {
    return this.expiresAt?.before(Date()) ?: true
}

/**
 * A null receiver gives null; a malformed token is logged and also gives null.
 */
fun String?.toJWT(): JWT? {
    return try {
        this?.let { JWT(it) }
    } catch (decodeException: DecodeException) {
        Timber.e(decodeException, "Error decoding JWT token")
        null
    }
}

@SuppressLint("CheckResult")
fun defaultHttpClientBuilder(cyvitecPreferences: CyvitecPreferences): OkHttpClient.Builder {
    // A null or blank token fails every request before it is sent. Only an IOException fails the
    // call itself; OkHttp rethrows other exceptions on its dispatcher thread.
    val httpClientBuilder = OkHttpClient().newBuilder().addInterceptor { chain ->
        cyvitecPreferences.jwtToken.let { idToken ->
            if (idToken.isNullOrBlank()) throw IOException("Token can not be null")

            val jwt = idToken.toJWT()
            // jwt is null when decoding failed, so comparing with true sends that raw token
            // unchanged instead of refreshing it.
            val token = if (jwt?.hasExpired() == true) {
                refreshToken(idToken, chain, cyvitecPreferences)
            } else {
                idToken
            }

            val newRequest: Request = chain.request().newBuilder().addHeader("X-Cyvitec-AppID", "YOUR_APP_ID")
                .addHeader("X-Cyvitec-AppVersion", "2.4.6")
                .addHeader("Authorization", "Bearer $token").build()

            chain.proceed(newRequest)
        }
    }
    return httpClientBuilder.addDebugLogging()
}

@Throws(IOException::class)
@Synchronized
fun refreshToken(oldToken: String, chain: Interceptor.Chain, preferences: CyvitecPreferences): String {

    Timber.i("Auth token expired,refreshing")

    //refreshing token may have happen before a different thread acquired the lock
    //recheck token if it has been refreshed
    val newToken = preferences.jwtToken
    if (newToken != null && newToken != oldToken) {
        Timber.i("Auth token already refreshed")
        return newToken
    }

    val gson = Gson()
    val json = gson.toJson(LoginApiService.TokenUpdateType())
    val jsonRequestBody = json.toRequestBody("application/json".toMediaType())

    // chain.proceed passes this request only to the interceptors after the auth one, so it does
    // not loop back here. The final method is POST with the TokenUpdateType body, sent under the
    // expired token.
    val tokenRefreshResponse = chain.proceed(
        chain.request().newBuilder()
            .get()
            .url(EnvironmentUsecase(preferences, BuildConfigProviderImpl).getV0Url() + "getTokenUpdated")
            .addHeader("X-Cyvitec-AppID", "YOUR_APP_ID")
            .addHeader("X-Cyvitec-AppVersion", "2.4.6")
            .addHeader("Authorization", "Bearer $oldToken")
            .method("POST", jsonRequestBody)
            .build()
    )


    // The response is closed to release its connection, and the IOException fails the original
    // request.
    if (!tokenRefreshResponse.isSuccessful) {
        Timber.i("Token refresh failed- ${tokenRefreshResponse.code}:${tokenRefreshResponse.message}")
        tokenRefreshResponse.close()
        throw IOException("Unable to refresh expired token")
    }

    Timber.i("Token refresh success")
    val refreshedToken = gson.fromJson(tokenRefreshResponse.body?.string(), TokenResponse::class.java)
    // Stored so that later requests, and threads waiting on the lock, use the new token.
    preferences.jwtToken = refreshedToken.token

    return refreshedToken.token
}


/**
 * Adds no token interceptor, so it suits hosts that need no auth, yet it shares the http-cache
 * directory with cacheHttpClient.
 */
fun nonCyvitecCacheClient(context: Context, time: Int = defaultCacheTime): OkHttpClient.Builder {
    val baseDir: File = context.applicationContext.cacheDir
    val cacheDirectory = File(baseDir, "http-cache").apply {
        mkdirs()
    }
    val cache = Cache(cacheDirectory, cacheSize)
    return OkHttpClient().newBuilder()
        .cache(cache)
        .addDebugLogging()
        .addNetworkInterceptor(cacheControlInterceptor(time))
}

fun cacheHttpClient(
    context: Context,
    cyvitecPreferences: CyvitecPreferences,
    time: Int = defaultCacheTime,
): OkHttpClient.Builder {
    val cache = createCache(context)

    return defaultHttpClientBuilder(cyvitecPreferences).cache(cache)
        .addNetworkInterceptor(cacheControlInterceptor(time))
}

fun createCache(context: Context): Cache {
    val baseDir: File = context.applicationContext.cacheDir
    val cacheDirectory = File(baseDir, "http-cache").apply {
        mkdirs()
    }
    return Cache(cacheDirectory, cacheSize)
}

//Clears cache when there is a match on the cached url
fun clearCacheForUrl(context: Context,pathToClear: String) {
    val cache = createCache(context)
    // The iterator's remove evicts that entry. Matching is a plain substring test, so a path such
    // as menu/ drops every cached URL that contains it.
    val it = cache.urls()
    while (it.hasNext())
    {
        val url  = it.next()
        if (url.contains(pathToClear)) {
            it.remove()
        }
    }
    // Releases the Cache this function opened.
    cache.close()
}

//Removes every cached response
fun nukeCache(context: Context) {
    // use closes the Cache even if evictAll throws.
    createCache(context).use { it.evictAll() }
}


/**
 * Returns the same builder without adding anything, so chaining it changes no client.
 */
fun OkHttpClient.Builder.addDebugLogging(): OkHttpClient.Builder {
    return this

}

@SuppressLint("CheckResult")
fun retrofitBuilder(): Retrofit.Builder {
    // Retrofit tries converter factories in the order they were added, so
    // ApiResultConverterFactory handles ApiResult types before Gson parses the inner body. The
    // call adapter lets suspend functions return ApiResult instead of throwing on HTTP errors.
    return Retrofit.Builder()
        .addCallAdapterFactory(ApiResultCallAdapterFactory)
        .addConverterFactory(ApiResultConverterFactory)
        .addConverterFactory(GsonHelpers.gsonConverterFactory)
}
