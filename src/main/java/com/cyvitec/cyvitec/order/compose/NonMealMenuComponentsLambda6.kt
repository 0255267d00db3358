/*
 * Shows a SalmonTunerMessage with the short text "Test", composing it only when the changed flags
 * or the composer state call for it.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object NonMealMenuComponentsLambda6 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        if (`$changed` and 0x0b !=
            0x02 ||
            !`$composer`.skipping
        ) {
            // The trace start uses key -376322852, the same key lambda_6 is registered under, and
            // is only emitted while tracing is on. traceEventEnd below closes it under the same
            // check.
            if (isTraceInProgress()) {
                traceEventStart(
                    -376322852,
                    `$changed`,
                    -0x01,
                    "com.cyvitec.cyvitec.order.compose.ComposableSingletons\$NonMealMenuComponentsKt.lambda-6.<anonymous> (NonMealMenuComponents.kt:151)",
                )
            }
            SalmonTunerMessage(
                "Test",
                `$composer`,
                6,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
