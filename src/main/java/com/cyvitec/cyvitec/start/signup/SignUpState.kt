/*
 * Holds the Compose state for the sign-up fields and validates them. Each check also writes the
 * error flags the fields display, so calling it changes UI state. isValid combines the name check
 * and the email/password check, and createRequest reads the current text into the API body.
 */
package com.cyvitec.cyvitec.start.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

import com.cyvitec.cyvitec.core.compose.EmailState
import com.cyvitec.cyvitec.core.compose.PasswordState
import com.cyvitec.cyvitec.models.network.CreateUserRequest

data class SignUpState(
    val firstName: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue("")),
    val lastName: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue("")),
    val firstNameError: MutableState<Boolean> = mutableStateOf(false),
    val lastNameError: MutableState<Boolean> = mutableStateOf(false),
    val passwordState: PasswordState = PasswordState(),
    val emailState: EmailState = EmailState()
) {
    fun isValid(): Boolean {
        return isNameValid() && isEmailPWValid()
    }

    /**
     * There is no early return, so both flags refresh on every call. For example, an empty first
     * name with "Lee" as the last name sets firstNameError true and lastNameError false, and
     * returns false.
     */
    fun isNameValid(): Boolean {
        // Mark the name as invalid if the name isn't filled out
        var valid = true
        if (firstName.value.text.isEmpty()) {
            firstNameError.value = true
            valid = false
        } else {
            firstNameError.value = false
        }

        if (lastName.value.text.isEmpty()) {
            lastNameError.value = true
            valid = false
        } else {
            lastNameError.value = false
        }
        return valid
    }

    private fun isEmailPWValid(): Boolean {
        // Both are checked so that each field shows its error
        val passwordValid = passwordState.isValid(updateErrorState=true)
        return emailState.isValid(updateErrorState=true) && passwordValid
    }

    /**
     * The text is not trimmed, and the two names are joined with one space, so "Ana" and "Lee"
     * give "Ana Lee".
     */
    fun createRequest(): CreateUserRequest {
        return CreateUserRequest(
            name = "${firstName.value.text} ${lastName.value.text}",
            email = emailState.get(),
            password = passwordState.get()
        )
    }
}
