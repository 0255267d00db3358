/*
 * Draws a meal's title and tags by handing the given MealUiDisplayData to MealTitleAndTags with
 * showTitle set to true, wrapped in trace events that are only recorded while tracing is on.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal object OrderCardLambda1 : Lambda<Unit>(3), Function3<MealUiDisplayData, Composer, Int, Unit> {
    override fun invoke(
        meal: MealUiDisplayData,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1707715467,
                `$changed`,
                -0x01,
                "com.cyvitec.cyvitec.order.compose.ComposableSingletons\$OrderCardKt.lambda-1.<anonymous> (OrderCard.kt:108)",
            )
        }
        // There is no skipping check here, so every call to invoke composes MealTitleAndTags
        // again, whatever the changed flags hold.
        MealTitleAndTags(
            meal = meal,
            showTitle = true,
            `$composer`,
            56,
            0x00,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
