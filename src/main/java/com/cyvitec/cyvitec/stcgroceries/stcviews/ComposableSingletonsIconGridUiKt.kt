package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable

// Shared composable lambdas for the icon grid previews.
internal object `ComposableSingletons$IconGridUiKt` {
    /**
     * Each entry points at its top-level preview and shares that instance.
     */
    internal val lambda_1: @Composable () -> Unit = iconGridItemPreview

    internal val lambda_2: @Composable () -> Unit = iconGridSectionPreview
}
