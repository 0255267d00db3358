/*
 * Shows an in-app web page under a top bar whose back action calls onBackPress. The configured URL
 * first gets a withoutHeaderNav flag, then an optional utmSource parameter, and the result seeds
 * the WebView state. Before the WebView is drawn, stored cookies are cleared and the view model's
 * token, when present, is set as a cookie for that URL, named by the dev build flag. JavaScript
 * and DOM storage are enabled, and page console output goes to the debug log.
 */
package com.cyvitec.cyvitec.core.compose.webview

import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvitec.cyvitec.BuildConfig
import com.cyvitec.cyvitec.core.compose.TopAppBarImpl
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.extension.contains
import timber.log.Timber

@Composable
fun CyvitecWebViewContent(webViewConfig: WebViewConfig, onBackPress: () -> Unit = {}) {
    val inUseUrl = webViewConfig.url
    val utmSource = webViewConfig.utmSource

    val viewModel: WebViewViewModel = viewModel()

    val urlWithHideNav = inUseUrl.hideNav()

    val urlWithUtmSource: String = urlWithHideNav.addUtmSource(utmSource)

    Timber.i("Launching In App Url $urlWithUtmSource")

    val state: WebViewState = rememberWebViewState(urlWithUtmSource)

    CyvitecTheme {
        Column(modifier = Modifier.fillMaxHeight()) {
            TopAppBarImpl(title = "") {
                onBackPress()
            }
            Divider()

            val cookieKey = if (BuildConfig.IS_DEV) {
                "devToken"
            } else {
                "token"
            }

            // Replace any existing session cookies with the current user's token.
            viewModel.token.value?.let { cookieValue ->
                CookieManager.getInstance()
                    .removeAllCookies { }

                CookieManager.getInstance()
                    .setCookie(
                        urlWithUtmSource, "$cookieKey=$cookieValue"
                    )
            }

            WebView(
                state,
                captureBackPresses = true,
                onCreated = {webView ->
                    webView.apply {
                    settings.apply {
                        javaScriptEnabled = true
                        builtInZoomControls = false
                        domStorageEnabled = true
                    }
                }
            }, chromeClient = object : AccompanistWebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    Timber.d(consoleMessage.message())
                    Timber.d(consoleMessage.sourceId())
                    Timber.d(consoleMessage.lineNumber().toString())
                    // Returning true marks each console message as handled by this client after it
                    // is logged.
                    return true
                }
            })
        }
    }
}

fun String.addUtmSource(utmSource: String?): String {
    var inUseUrl = this

    // A null or empty utmSource returns the URL unchanged; otherwise "?" or "&" is chosen by
    // whether a query already exists.
    if (!utmSource.isNullOrEmpty()) {
        inUseUrl = if (inUseUrl.contains("?")) {
            "$inUseUrl&utmSource=$utmSource"
        } else {
            "$inUseUrl?utmSource=$utmSource"
        }
    }

    return inUseUrl
}

fun String.hideNav(): String {
    // Both the "?" and "&" forms are checked, so a URL that already carries the flag is returned
    // unchanged.
    return if (!this.contains("?withoutHeaderNav") && !this.contains("&withoutHeaderNav")) {
        if (this.contains("?")) "$this&withoutHeaderNav" else "$this?withoutHeaderNav"
    } else {
        this
    }
}
