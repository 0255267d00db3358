/*
 * Supplies one shared LazyItemScope composable lambda, and that lambda's body emits no content.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsLoadingScreen1 {
    val content: @Composable LazyItemScope.() -> Unit = {
    }
}
