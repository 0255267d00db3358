package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable

// Shared composable lambdas for the grocery item previews.
internal object `ComposableSingletons$GroceryItemKt` {
    /**
     * References the top-level preview value, so both names share one lambda instance.
     */
    internal val lambda_1: @Composable () -> Unit = groceryListPreview
}
