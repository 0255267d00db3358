package com.cyvitec.cyvitec.core.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class PasswordState {
    var password: MutableState<String> = mutableStateOf("")
    val error = mutableStateOf(false)

    /**
     * Trimmed, so edge spaces never count: "  abc1234  " yields 7 characters and fails the check.
     */
    fun get(): String = password.value.trim()

    /**
     * Returns whether the trimmed password has at least 8 characters; when [updateErrorState]
     * is true, also sets the "error" state to the opposite of that result.
     */
    fun isValid(updateErrorState: Boolean = false): Boolean {
        val validPassword = get().length >= 8
        if (updateErrorState) {
            // Only runs when asked, so a plain isValid() leaves any earlier error shown.
            error.value = !validPassword
        }
        return validPassword
    }
}
