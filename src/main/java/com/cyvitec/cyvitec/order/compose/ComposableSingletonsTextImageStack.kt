/*
 * Stores one composable lambda that draws TextImageStackUi for a two-pack offer. The offer is
 * built from a literal image URL, title and body plus one single-meal entry, and is wired to
 * FakeCallbacks.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.cyvitec.cyvitec.order.helpers.FakeCallbacks
import com.cyvitec.cyvitec.order.util.OrderItem

internal object `ComposableSingletons$TextImageStackKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // The meal entry has menuItemId 1, no meal object, a cooking-mode flag of true and a
        // counter of 1. Both of these are remembered state, so they keep their values across
        // recompositions while the lambda stays in composition.
        TextImageStackUi(
            stack = OrderItem.TextImageStack(
                imageUrl = "https://picsum.photos/seed/picsum/200/300",
                title = "Save with 2-Pack Meals",
                body = "Eat together or separate. One spot in your box. \$9.99 per meal.",
                selectionPackItems = listOf(OrderItem.Single(meal = MealUiDisplayData(menuItemId = 1, overrideTitle = "Override Title", overrideDescription = "Override Description", tags = emptyList(), priceText = "+\$1.00", meal = null, summaryImageUrl = "https://summaryimageUrl", isNotAllowedDeliveryDate = false, isEligibleCookingMode = remember { mutableStateOf(true) }, counterValue = remember { mutableIntStateOf(1) })))
            ),
            callbacks = FakeCallbacks
        )
    }
}
