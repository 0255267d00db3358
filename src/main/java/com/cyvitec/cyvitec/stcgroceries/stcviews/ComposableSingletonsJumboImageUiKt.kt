package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable

// Shared composable lambdas for the jumbo image previews.
internal object `ComposableSingletons$JumboImageUiKt` {
    /**
     * Each entry points at its top-level preview and shares that instance.
     */
    internal val lambda_1: @Composable () -> Unit = jumboImageCardPreview

    internal val lambda_2: @Composable () -> Unit = jumboImageSectionPreview
}
