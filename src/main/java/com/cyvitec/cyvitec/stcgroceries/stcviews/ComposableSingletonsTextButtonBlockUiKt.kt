package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable

// Shared composable lambdas for the text button block previews.
internal object `ComposableSingletons$TextButtonBlockUiKt` {
    /**
     * Each entry points at its top-level preview and shares that instance.
     */
    internal val lambda_1: @Composable () -> Unit = textButtonBlockPreview

    internal val lambda_2: @Composable () -> Unit = textButtonSectionPreview
}
