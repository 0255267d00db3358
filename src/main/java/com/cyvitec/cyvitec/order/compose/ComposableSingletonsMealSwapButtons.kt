/*
 * Holds composable lambdas that render the meal-swap components with fixed sample inputs, each
 * stored once as an object field. lambda1 and lambda2 render the whole button row for
 * mealSwapDataList and mealSwapDataList2. lambda5 and lambda6 render one selected Pork Chop
 * button, with its count taken from the first entry of those same lists. lambda3 is an
 * AnimatedContent body, and lambda4 shows the counter at 1.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography

internal object ComposableSingletonsMealSwapButtons {
    /**
     * The selection state starts at 2, and remember keeps it across recompositions. What that 2
     * refers to is decided inside MealSwapButtons.
     */
    val lambda1: @Composable () -> Unit = {
        MealSwapButtons(
            Modifier,
            mealSwapDataList,
            remember { mutableStateOf(2) },
        )
    }

    val lambda2: @Composable () -> Unit = {
        MealSwapButtons(
            Modifier,
            mealSwapDataList2,
            remember { mutableStateOf(2) },
        )
    }

    /**
     * Shows the value it receives as white centred body2 text, so receiving 3 renders "3".
     */
    val lambda3: @Composable AnimatedContentScope.(Int) -> Unit = { i: Int ->
        Text(
            text = "$i",
            modifier = Modifier.wrapContentSize(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = cyvitecTypography.body2,
        )
    }

    val lambda4: @Composable () -> Unit = {
        MealSwapCounter(
            Modifier,
            1,
        )
    }

    /**
     * first() throws NoSuchElementException if mealSwapDataList is empty. The count is read each
     * time this lambda composes.
     */
    val lambda5: @Composable () -> Unit = {
        SelectableMealSwapButton(
            Modifier,
            true,
            TwoMealButtonData(
                name = "Pork Chop",
                iconUrl = "https://cdn.dev.example/customize-it/icons/pork_chop.png",
                priceDetails = "+2.99 +2.99 +2.99 +2.99 +2.99",
            ),
            mealSwapDataList.first().count.value,
        )
    }

    /**
     * Matches lambda5 except that the count comes from mealSwapDataList2.
     */
    val lambda6: @Composable () -> Unit = {
        SelectableMealSwapButton(
            Modifier,
            true,
            TwoMealButtonData(
                name = "Pork Chop",
                iconUrl = "https://cdn.dev.example/customize-it/icons/pork_chop.png",
                priceDetails = "+2.99 +2.99 +2.99 +2.99 +2.99",
            ),
            mealSwapDataList2.first().count.value,
        )
    }
}
