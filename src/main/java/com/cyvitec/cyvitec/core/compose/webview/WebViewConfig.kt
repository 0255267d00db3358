/*
 * Parcelable settings for a web view screen: the url, an optional utmSource, and a dismissPath
 * that defaults to empty.
 */
package com.cyvitec.cyvitec.core.compose.webview

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class WebViewConfig(
    val url: String,
    val utmSource: String? = null,
    val dismissPath: String = "",
) : Parcelable
