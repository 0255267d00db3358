/*
 * Pairs a web resource error with the request that caused it, which may be null.
 */
package com.cyvitec.cyvitec.core.compose.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import androidx.compose.runtime.Stable

@Stable
data class WebViewError(
    val request: WebResourceRequest?,
    val error: WebResourceError,
)
