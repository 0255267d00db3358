/*
 * Supplies a content lambda that discards the PaddingValues it receives and renders QaModeNavHost.
 */
package com.cyvitec.cyvitec.settings.qamode

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object `ComposableSingletons$QAModeUiKt` {
    internal val `lambda-1`: @Composable (PaddingValues) -> Unit = { _: PaddingValues ->
        QaModeNavHost()
    }
}
