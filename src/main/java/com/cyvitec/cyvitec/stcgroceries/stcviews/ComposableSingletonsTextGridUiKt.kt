package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable

// Shared composable lambdas for the text grid previews.
internal object `ComposableSingletons$TextGridUiKt` {
    /**
     * The item preview is referenced directly and shares its lambda instance.
     */
    internal val lambda_1: @Composable () -> Unit = textGridItemPreview

    /**
     * Wraps the call because the section preview is an object function, not a lambda value.
     */
    internal val lambda_2: @Composable () -> Unit = { ComposableSingletonsTextGridUiKt2.invoke() }
}
