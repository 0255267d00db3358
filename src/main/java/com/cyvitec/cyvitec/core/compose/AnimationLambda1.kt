/*
 * Declares a composable whose empty body emits no UI.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.runtime.Composable

@Composable
fun AnimationLambda1() {
}
