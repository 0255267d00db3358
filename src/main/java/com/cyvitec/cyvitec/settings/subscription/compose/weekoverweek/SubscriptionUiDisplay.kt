/*
 * Holds state for a subscription settings screen: a fixed header and option lists, plus Compose
 * MutableState holders that recompose their readers whenever they are written.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.cyvitec.cyvitec.views.SelectorItem

/**
 * copy() reuses the same MutableState holders, so writes through a copy also change the original;
 * each default-constructed instance gets its own fresh holders.
 */
data class SubscriptionUiDisplay(
    val header: String = "",
    val deliveryDayOptions: List<SelectorItem> = emptyList(),
    val selectedDeliverDayId: MutableState<String> = mutableStateOf(""),
    val planSizeOptions: List<SelectorItem> = emptyList(),
    val selectedPlanSizeId: MutableState<String> = mutableStateOf(""),
    val totalMeals: MutableState<String> = mutableStateOf(""),
    val pricePerMeal: MutableState<String> = mutableStateOf(""),
    val shipping: MutableState<String> = mutableStateOf(""),
    val total: MutableState<String> = mutableStateOf(""),
    val saveChangeEnabled: MutableState<Boolean> = mutableStateOf(false),
    val bottomSheetState: MutableState<BottomSheetState> = mutableStateOf(BottomSheetState.Hidden),
    val showUpdateAllButton: MutableState<Boolean> = mutableStateOf(false),
)
