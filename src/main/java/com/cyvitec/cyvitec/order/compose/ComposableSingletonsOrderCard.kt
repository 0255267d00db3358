/*
 * Holds four composable function values for the order card, created once on first use of the
 * object and shared after that. Each wraps a lambda object under the fixed key that the same
 * lambda reuses for its trace events.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

object `ComposableSingletons$OrderCardKt` {
    /**
     * Only lambda_1 takes a MealUiDisplayData ahead of the composer and flags, so it is typed and
     * cast as Function3 rather than Function2.
     */
    internal val lambda_1: Function3<MealUiDisplayData, Composer, Int, Unit> = composableLambdaInstance(
        key = -1707715467,
        tracked = false,
        block = OrderCardLambda1,
    ) as Function3<MealUiDisplayData, Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1645566643,
        tracked = false,
        block = OrderCardLambda2,
    ) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1542502446,
        tracked = false,
        block = OrderCardLambda3,
    ) as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1905420046,
        tracked = false,
        block = OrderCardLambda4,
    ) as Function2<Composer, Int, Unit>
}
