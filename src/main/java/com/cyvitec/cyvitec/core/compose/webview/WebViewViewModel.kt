/*
 * Reads the stored JWT token from preferences once, when the view model is created, and exposes it
 * as observable Compose state.
 */
package com.cyvitec.cyvitec.core.compose.webview

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebViewViewModel @Inject constructor(
    private val preferences: CyvitecPreferences,
) : ViewModel() {
    val token = mutableStateOf<String?>(null)

    init {
        loadToken()
    }

    private fun loadToken() {
        // If no token is stored, token stays null, and later changes to preferences are not picked
        // up.
        preferences.jwtToken?.let { jwtToken ->
            token.value = jwtToken
        }
    }
}
