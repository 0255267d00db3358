/*
 * Supplies one shared composable lambda with no receiver and an empty body.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsLoadingScreen4 {
    val content: @Composable () -> Unit = {
    }
}
