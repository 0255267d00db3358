/*
 * Holds stored composable lambdas that draw a ThinPillButton and a ThinOutlinePillButton with the
 * same label, plus an empty one.
 */
package com.cyvitec.cyvitec.core.compose.buttons

import androidx.compose.runtime.Composable

/**
 * Cached composable lambdas for the generic pill buttons.
 */
object `ComposableSingletons$GenericButtonsKt` {
    internal var lambda_1: @Composable() () -> kotlin.Unit = { ThinPillButton(text = "Test Button") }
    internal var lambda_2: @Composable() () -> kotlin.Unit = { ThinOutlinePillButton(text = "Test Button") }

    /**
     * Draws nothing when invoked.
     */
    internal var lambda_3: @Composable() () -> kotlin.Unit = { }
}
