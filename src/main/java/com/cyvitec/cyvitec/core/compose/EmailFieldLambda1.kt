/*
 * Shows an EmailField with a new EmailState, a plain Modifier and a fixed label.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun EmailFieldLambda1() {
    EmailField(
        state = EmailState(),
        modifier = Modifier,
        label = "Issa Password"
    )
}
