package com.cyvitec.cyvitec.core.compose.webview

/**
 * state view of webview
 */
sealed class LoadingState {

    /**
     * The View is currently initializing
     */
    data object Initializing : LoadingState()

    /**
     * The View is in a loading state, and has a [progress] value of loading
     * @param progress the current loading progress
     */
    data class Loading(val progress: Float) : LoadingState()

    /**
     * The View has finished loading web-content
     */
    data object Finished : LoadingState()
}
