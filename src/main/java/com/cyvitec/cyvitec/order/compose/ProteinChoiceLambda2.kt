/*
 * Draws a 24 dp right-arrow icon from the filled Material set with the description "Scroll Right".
 * It mirrors ProteinChoiceLambda1 except for the icon, the text and the trace key.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object ProteinChoiceLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Any changed value whose bits under 0x0b are not 2 forces the icon to be composed even
        // when the composer is skipping. For example, 0 and 0x0b gives 0, and 1 and 0x0b gives 1.
        if (`$changed` and 0x0b !=
            0x02 ||
            !`$composer`.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1525360564,
                    `$changed`,
                    -0x01,
                    "com.cyvitec.cyvitec.order.compose.ComposableSingletons\$ProteinChoiceKt.lambda-2.<anonymous> (ProteinChoice.kt:218)",
                )
            }
            // Modifier.size(24.dp) sets both width and height to 24 dp, the same as the left
            // arrow, so the two icons match in size.
            Icon(
                imageVector = Icons.Filled.ArrowForward,
                contentDescription = "Scroll Right",
                modifier = Modifier.size(24.dp),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
