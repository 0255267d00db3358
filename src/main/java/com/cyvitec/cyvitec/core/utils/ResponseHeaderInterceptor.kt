package com.cyvitec.cyvitec.core.utils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that sets [name] to [value] on every response, replacing what the server
 * sent (used to make responses cacheable for a fixed time).
 */
class ResponseHeaderInterceptor(private val name: String, private val value: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).newBuilder().header(name, value).build()
}
