/*
 * Makes the same call as PasswordFieldLambda1: a PasswordField with a new PasswordState and a
 * fixed label.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PasswordFieldLambda2() {
    PasswordField(
        state = PasswordState(),
        modifier = Modifier,
        label = "Issa Password"
    )
}
