/*
 * Holds an email field's text and error flag as Compose state. isValid matches the trimmed text
 * against Android's email pattern and can copy the result into error.
 */
package com.cyvitec.cyvitec.core.compose

import android.util.Patterns

import androidx.compose.runtime.mutableStateOf

class EmailState() {
    var email = mutableStateOf("")
    val error = mutableStateOf(false)

    fun get(): String {
        return email.value.trim()
    }

    fun isValid(updateErrorState: Boolean = false): Boolean {
        val valid = Patterns.EMAIL_ADDRESS.matcher(get()).matches()
        if (updateErrorState)
        {
            error.value = !valid
        }
        return valid
    }
}
