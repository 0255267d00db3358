/*
 * Shows a SalmonTunerMessage with one fixed sentence about there being no food this week, and
 * skips that work when the changed flags and the composer allow it.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object NonMealMenuComponentsLambda5 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // The changed flags are masked with 0x0b and compared to 2. With changed 2, 2 and 0x0b is
        // 2, so if the composer is also skipping, the else branch jumps to the group end. With
        // changed 0, the result 0 differs from 2 and the message is drawn.
        if (`$changed` and 0x0b !=
            0x02 ||
            !`$composer`.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1019186676,
                    `$changed`,
                    -0x01,
                    "com.cyvitec.cyvitec.order.compose.ComposableSingletons\$NonMealMenuComponentsKt.lambda-5.<anonymous> (NonMealMenuComponents.kt:143)",
                )
            }
            SalmonTunerMessage(
                "Test message just to let everyone know that we wont have food this week",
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
