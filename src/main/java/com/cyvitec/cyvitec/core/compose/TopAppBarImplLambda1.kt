/*
 * Shows a TopAppBarImpl titled "Test" with an empty action lambda.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.runtime.Composable

@Composable
fun TopAppBarImplLambda1() {
    TopAppBarImpl(
        title = "Test",
        action = { },
    )
}
