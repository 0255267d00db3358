/*
 * Shows a sign-up web page in a Compose screen below a top bar. The URL gets query flags from
 * hideNav and then addUtmSource, and any token held by WebViewViewModel is set as a cookie for
 * that URL before the WebView appears. Navigation to a URL containing dismissPath is stopped and
 * passed to onDismiss, and page console output goes to Timber.
 */
package com.cyvitec.cyvitec.settings.subscription.web

import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvitec.cyvitec.BuildConfig
import com.cyvitec.cyvitec.core.compose.TopAppBarImpl
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.webview.AccompanistWebChromeClient
import com.cyvitec.cyvitec.core.compose.webview.AccompanistWebViewClient
import com.cyvitec.cyvitec.core.compose.webview.WebView
import com.cyvitec.cyvitec.core.compose.webview.WebViewConfig
import com.cyvitec.cyvitec.core.compose.webview.WebViewViewModel
import com.cyvitec.cyvitec.core.compose.webview.rememberWebViewState
import com.cyvitec.cyvitec.core.extension.contains
import timber.log.Timber

@Composable
fun SignUpWebViewContent(
    webViewConfig: WebViewConfig,
    onBackPress: () -> Unit = {},
    onDismiss: (String) -> Unit = {}
) {
    val viewModel = viewModel<WebViewViewModel>()
    val url = webViewConfig.url.hideNav().addUtmSource(webViewConfig.utmSource)
    Timber.i("Launching In App Url $url")
    val state = rememberWebViewState(url)
    CyvitecTheme {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBarImpl(
                title = "",
                action = onBackPress,
            )

            Divider()
            // The cookie name depends on the build flag, so dev builds use a separate name.
            val tokenKey = if (BuildConfig.IS_DEV) "devToken" else "token"
            val token = viewModel.token.value
            // When a token exists, all cookies are cleared and one cookie such as "token=abc" is
            // set for the page URL. With a null token nothing is cleared or set.
            if (token != null) {
                CookieManager.getInstance().removeAllCookies {}
                CookieManager.getInstance().setCookie(url, "$tokenKey=$token")
            }
            WebView(
                state = state,
                captureBackPresses = true,
                onCreated = {
                    it.settings.javaScriptEnabled = true
                    it.settings.domStorageEnabled = true
                    it.settings.builtInZoomControls = false
                },
                client = object : AccompanistWebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        Timber.d("shouldOverrideUrlLoading: ${request?.url?.toString()}")
                        // Returning true stops the WebView from loading the URL and hands it to
                        // onDismiss. A blank dismissPath never matches, so such requests go to the
                        // default handling.
                        return if (!webViewConfig.dismissPath.isBlank() && request?.url?.toString()
                                ?.contains(webViewConfig.dismissPath) == true
                        ) {
                            request.url?.let {
                                onDismiss(it.toString())
                            }
                            true
                        } else {
                            super.shouldOverrideUrlLoading(view, request)
                        }
                    }
                },
                chromeClient = object : AccompanistWebChromeClient() {
                    // Each console message produces three debug entries (text, source, line), and
                    // returning true marks it handled.
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                        Timber.d(consoleMessage.message())
                        Timber.d(consoleMessage.sourceId())
                        Timber.d(consoleMessage.lineNumber().toString())
                        return true
                    }
                }
            )
        }
    }
}
/**
 * Joins with "&" if a "?" is already present, or with "?" otherwise. A null or empty utmSource
 * returns the string unchanged.
 */
fun String.addUtmSource(utmSource:String?) :String{
    var newUrl = this
    if (!utmSource.isNullOrEmpty()) {
        newUrl = if (newUrl.contains("?"))
            "$newUrl&utmSource=$utmSource"
        else
            "$newUrl?utmSource=$utmSource"
    }
    return newUrl
}
fun String.hideNav(): String {
    return if (this.contains("?withoutHeaderNav") || this.contains("&withoutHeaderNav")) {
        this
    } else if (this.contains("?")) {
        "$this&withoutHeaderNav"
    } else {
        "$this?withoutHeaderNav"
    }
}
