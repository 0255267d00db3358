/*
 * Holds two stored composable lambdas, one drawing GreyPillButton and one its Compat variant, both
 * with the same label; internal vars, so module code may reassign them.
 */
package com.cyvitec.cyvitec.core.compose.buttons

import androidx.compose.runtime.Composable

/**
 * Cached composable lambdas for [GreyPillButton] and [GreyPillButtonCompat].
 */
object `ComposableSingletons$GreyPillButtonKt` {
    internal var lambda_1: @Composable() () -> kotlin.Unit = { GreyPillButton(text = "Issa button") }
    internal var lambda_2: @Composable() () -> kotlin.Unit = { GreyPillButtonCompat(text = "Issa button") }
}
