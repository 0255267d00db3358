/*
 * Shows a PasswordField with a new PasswordState, a plain Modifier and a fixed label.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PasswordFieldLambda1() {
    PasswordField(
        state = PasswordState(),
        modifier = Modifier,
        label = "Issa Password"
    )
}
