/*
 * Hosts an Android WebView in Compose and mirrors its page events into a WebViewState the UI can
 * observe. The composable hands that state to both clients on each composition. The WebViewClient
 * records page start, finish, history and errors, and the chrome client records progress. Loading
 * runs in an effect keyed on the view and the url, and it happens only when the url differs from
 * the last page that started.
 */
package com.cyvitec.cyvitec.core.compose.webview

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * State of one [WebView] composable: the url to show and what the page is doing.
 */
@Stable
class WebViewState(url: String) {
    var url: String by mutableStateOf(url)
    /**
     * Written by onPageStarted and compared with url to decide whether a load is still needed.
     */
    var lastLoadedUrl: String? by mutableStateOf(null)
        internal set
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
        internal set
    var canGoBack: Boolean by mutableStateOf(false)
        internal set
    /**
     * Cleared when each page starts, so it holds only the errors since the latest page start.
     */
    val errorsForCurrentRequest = mutableStateListOf<WebViewError>()
}

@Composable
fun rememberWebViewState(url: String): WebViewState = remember(url) { WebViewState(url) }

/**
 * An Android WebView in Compose. It loads [WebViewState.url] and, with [captureBackPresses],
 * takes back presses while the page has history.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    onCreated: (WebView) -> Unit = {},
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    chromeClient: AccompanistWebChromeClient = remember { AccompanistWebChromeClient() },
) {
    var webView by remember { mutableStateOf<WebView?>(null) }
    // Enabled only while the page has history, so on the first page the back press goes to the
    // next handler.
    BackHandler(captureBackPresses && state.canGoBack) { webView?.goBack() }
    // The first run has webView null and returns at once. The effect reruns when the factory
    // stores the view and whenever url changes. Example: url "a" with lastLoadedUrl null loads
    // "a".
    LaunchedEffect(webView, state.url) {
        val view = webView ?: return@LaunchedEffect
        if (state.url != state.lastLoadedUrl) view.loadUrl(state.url)
    }
    // Set on every composition, before the view exists, because reading the clients' lateinit
    // state before assignment would throw.
    client.state = state
    chromeClient.state = state
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Called before the clients are attached, so the caller can configure the view
                // first.
                onCreated(this)
                webViewClient = client
                webChromeClient = chromeClient
            }.also { webView = it }
        },
        modifier = modifier
    )
}

/**
 * WebViewClient that keeps a [WebViewState] up to date; override its methods and call super.
 */
open class AccompanistWebViewClient : WebViewClient() {
    lateinit var state: WebViewState
        internal set

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Each new page restarts progress at 0 and drops the previous page's errors.
        state.loadingState = LoadingState.Loading(0f)
        state.errorsForCurrentRequest.clear()
        state.lastLoadedUrl = url
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        state.loadingState = LoadingState.Finished
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Read from the view after each history change; this flag enables the BackHandler.
        state.canGoBack = view.canGoBack()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (error != null) state.errorsForCurrentRequest.add(WebViewError(request, error))
    }
}

/**
 * WebChromeClient that reports loading progress to a [WebViewState].
 */
open class AccompanistWebChromeClient : WebChromeClient() {
    lateinit var state: WebViewState
        internal set

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Once a page reports Finished, late progress callbacks no longer move it back to Loading;
        // the next onPageStarted resets it. Example: newProgress 45 becomes Loading(0.45f).
        if (state.loadingState !is LoadingState.Finished) {
            state.loadingState = LoadingState.Loading(newProgress / 100f)
        }
    }
}
