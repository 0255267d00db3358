package com.cyvitec.cyvitec.order

/**
 * Which sign-up flow a tap should start: the in-app one, the web one at signUpUrl, or none.
 */
sealed class SignUpRedirectState {
    data object InAppFlow : SignUpRedirectState()
    data class WebFlow(val signUpUrl: String) : SignUpRedirectState()
    data object None : SignUpRedirectState()
}
