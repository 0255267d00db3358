package com.cyvitec.cyvitec.recipes.assist.adapters

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.core.compose.ConnectOvenBanner

/**
 * Held in an object, so the lambda is built once and reused.
 */
internal object `ComposableSingletons$RecipeAdapterKt` {
    // Banner content prompting the user to connect an oven
    val lambda_1: @Composable () -> Unit = {
        ConnectOvenBanner("cooking", "2")
    }
}
