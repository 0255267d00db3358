/*
 * Holds a single composable lambda whose body is empty, so invoking it emits no UI.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.Composable

@Suppress("PropertyName")
internal object `ComposableSingletons$FiveStarsReviewUiKt` {
    @JvmStatic
    var `lambda-1`: @Composable () -> Unit = @Composable {
        /* Intentionally blank */
    }
}
