package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable

// Shared composable lambdas for the request item previews.
internal object `ComposableSingletons$RequestItemUiKt` {
    /**
     * Each entry points at its top-level preview and shares that instance.
     */
    internal val lambda_1: @Composable () -> Unit = requestItemPreview

    internal val lambda_2: @Composable () -> Unit = requestItemImagePreview
}
