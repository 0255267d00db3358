/*
 * Renders an outlined password input tied to a PasswordState: typed or autofilled text goes into
 * its password state, and its error flag drives the field's error styling. A local visibility
 * flag, flipped by the trailing icon, switches between masked and plain text and picks the icon.
 * The keyboard's Done action runs the caller's callback, and two previews show the normal and
 * error looks.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.cyvitec.cyvitec.core.compose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

/**
 * The Done keyboard action invokes submmitAction through onDone, so callers that want to submit
 * from the keyboard pass ImeAction.Done.
 */
@Composable
fun PasswordField(
    state: PasswordState,
    modifier: Modifier = Modifier,
    label: String = stringResource(R.string.passwordHeader),
    imeAction: ImeAction = ImeAction.Default,
    submmitAction: () -> Unit = {},
) {
    // The flag survives recomposition but resets when the field leaves composition; starting at
    // false means the field opens masked.
    val passwordVisibility: MutableState<Boolean> =
        remember { mutableStateOf(false) }
    // The icon shows the action a tap will take: VisibilityOff while the text is shown, Visibility
    // while it is masked.
    val icon = if (passwordVisibility.value)
        Icons.Filled.VisibilityOff
    else
        Icons.Filled.Visibility

    // Typing and autofill both store the raw, untrimmed text; trimming happens only in
    // PasswordState.get.
    OutlinedTextField(
        value = state.password.value,
        onValueChange = { state.password.value = it },
        modifier = modifier.autofill(autofillTypes = listOf(AutofillType.Password), onFill = {
            state.password.value = it
        }),
        label = { Text(text = label) },
        trailingIcon = {
            IconButton(onClick = remember(passwordVisibility) {
                { passwordVisibility.value = !passwordVisibility.value }
            }) {
                Icon(imageVector = icon,
                    contentDescription = "")
            }
        },
        isError = state.error.value,
        visualTransformation =
        if (passwordVisibility.value) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = imeAction,
        ),
        keyboardActions = KeyboardActions(
            onDone = remember(submmitAction) {
                { submmitAction() }
            },
        ),
    )
}

@LightAndDarkPreviews
@Composable
fun PreviewPassword() {
    CyvitecTheme {
        PasswordField(state = PasswordState())
    }
}

@LightAndDarkPreviews
@Composable
fun PreviewPasswordError() {
    CyvitecTheme {
        PasswordField(state = PasswordState().apply {
            // The password is empty, so its trimmed length is 0, below 8; isValid sets error to
            // true and the preview shows the error styling.
            isValid(true)
        })
    }
}
