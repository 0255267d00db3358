/*
 * Holds three fixed composable lambdas, each rendering OrderScreenActiveHeader with the same meal
 * count, button label and ActiveOrderStatus.WeekOverWeekPlanBump. They differ only in subtitle
 * text and the fourth boolean argument. @JvmField exposes each as a plain static field, and the
 * singleton object creates each lambda once and shares it.
 */
package com.cyvitec.cyvitec.order

import androidx.compose.runtime.Composable

import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData

internal object ComposableSingletonsOrderHeaderDataKt {
    @JvmField
    val lambda1: @Composable() () -> Unit = {
        OrderScreenActiveHeader(
            "5/6 Meals",
            "select 1 more meal more text more text",
            false,
            true,
            ButtonData(
                text = "Update Box Size",
            ),
            ActiveOrderStatus.WeekOverWeekPlanBump,
        )
    }

    @JvmField
    val lambda2: @Composable() () -> Unit = {
        OrderScreenActiveHeader(
            "5/6 Meals",
            "select 1 more meal",
            false,
            false,
            ButtonData(
                text = "Update Box Size",
            ),
            ActiveOrderStatus.WeekOverWeekPlanBump,
        )
    }

    /**
     * Differs from lambda1 only in its shorter subtitle, and from lambda2 only in passing true as
     * the fourth argument.
     */
    @JvmField
    val lambda3: @Composable() () -> Unit = {
        OrderScreenActiveHeader(
            "5/6 Meals",
            "select 1 more meal",
            false,
            true,
            ButtonData(
                text = "Update Box Size",
            ),
            ActiveOrderStatus.WeekOverWeekPlanBump,
        )
    }
}
