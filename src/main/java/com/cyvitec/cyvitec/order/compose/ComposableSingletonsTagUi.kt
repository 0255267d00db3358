/*
 * Stores two composable lambdas that draw MealDetailTagAndTime with testTagList. One passes the
 * time text 30:00 min and the other an empty string.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TagUiKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        MealDetailTagAndTime(
            tags = testTagList,
            minutesText = "30:00 min"
        )
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        MealDetailTagAndTime(
            tags = testTagList,
            minutesText = ""
        )
    }
}
