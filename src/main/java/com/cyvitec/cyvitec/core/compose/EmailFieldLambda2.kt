/*
 * Makes the same EmailField call as EmailFieldLambda1: a new EmailState and fixed label text.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun EmailFieldLambda2() {
    EmailField(
        state = EmailState(),
        modifier = Modifier,
        label = "Issa Password"
    )
}
