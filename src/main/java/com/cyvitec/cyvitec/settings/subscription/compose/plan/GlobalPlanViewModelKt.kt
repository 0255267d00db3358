/*
 * Builds a two-line summary of the selected plan name, delivery day name and weekly total.
 */
@file:JvmName("GlobalPlanViewModelKt")

package com.cyvitec.cyvitec.settings.subscription.compose.plan

fun generatePlanDisplayString(planId: String, deliveryDayId: Int, state: GlobalPlanUiDisplay): String {
    val planName = state.planSizeOptions.first { it.id == planId }.displayText
    // The day id is matched as text, and first throws if nothing matches.
    val dayName = state.deliveryDayOptions.first { it.id == deliveryDayId.toString() }.displayText
    return "$planName meal box arriving on $dayName \n${state.total.value} charged weekly"
}
