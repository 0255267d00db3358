/*
 * Holds one stored composable lambda drawing NewOrangeOnOrangePillCompat with a fixed label; it is
 * an internal var, so module code may replace it.
 */
package com.cyvitec.cyvitec.core.compose.buttons

import androidx.compose.runtime.Composable

/**
 * Cached composable lambdas for [NewOrangeOnOrangePillCompat].
 */
object `ComposableSingletons$NewOrangeOnOrangePillKt` {
    internal var lambda_1: @Composable() () -> kotlin.Unit = { NewOrangeOnOrangePillCompat(text = "Testing this button") }
}
