/*
 * Keeps ready-made composable lambdas in two singleton objects, so each lambda is built once and
 * the same instance is reused wherever it is referenced. One draws an orange close icon; the other
 * two draw a CookModeCell from fake data.
 */
package com.cyvitec.cyvitec.recipes.user.create

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange2
import com.cyvitec.cyvitec.fakes.fakeModeConstraint
import com.cyvitec.cyvitec.fakes.fakeOvenModeDisplayData

/**
 * SOLELY for caching compose lambdas statically. Refrain from storing anything else in here
 */
object `ComposableSingletons$NewStepUiKt` {
    /**
     * Draws the filled close icon tinted cyvitecOrange2, with a content description for
     * accessibility services.
     */
    internal val lambda_1: @Composable () -> Unit = 
        {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Navigate Back",
                tint = cyvitecOrange2
            )
        }
}

/**
 * SOLELY for caching compose lambdas statically. Refrain from storing anything else in here
 */
object `ComposableSingletons$CookModeCellKt` {
    /**
     * Calls the fake data builders each time it composes, and the empty callback makes a tap do
     * nothing.
     */
    internal val lambda_1: @Composable () -> Unit = 
        {
            CookModeCell(
                modeConstraint = fakeModeConstraint(),
                ovenModeDisplayData = fakeOvenModeDisplayData(),
                isSelected = false,
                onModeConstraintSelected = {},
            )
        }

    /**
     * Same as lambda_1 but with isSelected true, so the pair shows the cell in both selection
     * states.
     */
    internal val lambda_2: @Composable () -> Unit = 
        {
            CookModeCell(
                modeConstraint = fakeModeConstraint(),
                ovenModeDisplayData = fakeOvenModeDisplayData(),
                isSelected = true,
                onModeConstraintSelected = {},
            )
        }
}
