/*
 * Renders an outlined email text field bound to an EmailState. Each keystroke, and each value
 * passed to the autofill modifier's callback, is written into state.email, and the field's error
 * outline follows state.error. In this code, validation runs only when the keyboard's Done action
 * fires: it calls isValid with updateErrorState true, so the error flag is set from the trimmed
 * input. The two previews draw the field under the app theme, one fresh and one already in the
 * error state.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.cyvitec.cyvitec.core.compose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

@Composable
fun EmailField(state: EmailState,
               modifier: Modifier = Modifier,
               label: String = stringResource(R.string.emailHeader),
               imeAction: ImeAction = ImeAction.Default)
{
    OutlinedTextField(
        value = state.email.value,
        onValueChange = { state.email.value = it },
        modifier = modifier.autofill(listOf(AutofillType.EmailAddress)) { state.email.value = it},
        label = { Text(label) },
        isError = state.error.value,

        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(onDone = {
            state.isValid(updateErrorState = true)
        })
    )
}

@LightAndDarkPreviews
@Composable
fun PreviewEmail() {
    CyvitecTheme {
        EmailField(
            state = EmailState()
        )
    }
}

@LightAndDarkPreviews
@Composable
fun PreviewEmailError() {
    CyvitecTheme {
        // An empty email does not match the email pattern, so isValid(true) sets error to true and
        // this preview shows the error outline.
        EmailField(
            state = EmailState().apply { isValid(true) }
        )
    }
}
