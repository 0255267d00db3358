/*
 * Composes a MealImageAndStepper showing previewBannerTag as its image with a quantity of 0. Its
 * add and reduce handlers are empty, so calling them has no effect.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object OrderCardLambda3 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // The body runs when the changed flags masked with 0x0b are anything but 2, or when the
        // composer is not skipping. For changed 2 and a skipping composer, the stepper is left as
        // it is.
        if (`$changed` and 0x0b !=
            0x02 ||
            !`$composer`.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1542502446,
                    `$changed`,
                    -0x01,
                    "com.cyvitec.cyvitec.order.compose.ComposableSingletons\$OrderCardKt.lambda-3.<anonymous> (OrderCard.kt:295)",
                )
            }
            // Compared with OrderCardLambda4, the only differences are quantity 0 instead of 3 and
            // bestEstimate false instead of true.
            MealImageAndStepper(
                image = previewBannerTag,
                bestEstimate = false,
                servingsBadgeText = "",
                errorEditable = false,
                quantity = 0,
                onAddMeal = {},
                onReduceMeal = {},
                plusTutorialVisible = false,
                `$composer`,
                1797558,
                0x80,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
