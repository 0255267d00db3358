/*
 * Holds one stored composable lambda that draws a BasicTextButton with a fixed label.
 */
package com.cyvitec.cyvitec.core.compose.buttons

import androidx.compose.runtime.Composable

/**
 * Cached composable lambdas for [BasicTextButton].
 */
object `ComposableSingletons$BasicTextButtonKt` {
    internal var lambda_1: @Composable() () -> kotlin.Unit = { BasicTextButton(text = "Test Button") }
}
