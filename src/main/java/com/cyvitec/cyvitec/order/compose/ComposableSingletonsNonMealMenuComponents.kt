/*
 * Holds six composable function values for the non-meal menu, each built once when the object is
 * first used and then reused. Each one wraps its matching lambda object with
 * composableLambdaInstance under a fixed integer key, with tracking off. Each is then cast to the
 * Function2 shape, which takes a composer and changed flags.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.Unit
import kotlin.jvm.functions.Function2

object `ComposableSingletons$NonMealMenuComponentsKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1212317824,
        tracked = false,
        block = NonMealMenuComponentsLambda1,
    ) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -498308447,
        tracked = false,
        block = NonMealMenuComponentsLambda2,
    ) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1882396765,
        tracked = false,
        block = NonMealMenuComponentsLambda3,
    ) as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -507352607,
        tracked = false,
        block = NonMealMenuComponentsLambda4,
    ) as Function2<Composer, Int, Unit>

    /**
     * Key 1019186676 is the same key NonMealMenuComponentsLambda5 passes to traceEventStart, so
     * the registered lambda and its trace events line up. lambda_6 and
     * NonMealMenuComponentsLambda6 pair the same way with -376322852.
     */
    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1019186676,
        tracked = false,
        block = NonMealMenuComponentsLambda5,
    ) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -376322852,
        tracked = false,
        block = NonMealMenuComponentsLambda6,
    ) as Function2<Composer, Int, Unit>
}
