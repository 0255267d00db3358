/*
 * Holds the login form's email and password field states, validates both and packs their values
 * into a LoginRequest.
 */
package com.cyvitec.cyvitec.start.login

import com.cyvitec.cyvitec.core.compose.EmailState
import com.cyvitec.cyvitec.core.compose.PasswordState
import com.cyvitec.cyvitec.models.network.LoginRequest

data class LoginState(
    val passwordState: PasswordState = PasswordState(),
    val emailState: EmailState = EmailState(),
) {

    fun isValid(): Boolean {
        // Both checks run before combining, so neither is skipped when the other fails.
        val passwordValid = passwordState.isValid(true)
        val emailValid = emailState.isValid(true)
        return passwordValid && emailValid
    }

    fun loginRequest(): LoginRequest {
        return LoginRequest(
            emailState.get(),
            passwordState.get(),
        )
    }
}
