package com.cyvitec.cyvitec.settings.subscription.compose.plan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.cyvitec.cyvitec.views.SelectorItem

/**
 * A data class to hold all the information that should be displayed on the global plan screen.
 *
 * @property header the string for the title of the screen
 * @property confirmButton the string for the confirm button
 * @property deliveryDayOptions the delivery day options that the user can choose from
 * @property selectedDeliverDayId the id of the selected delivery day
 * @property planSizeOptions the size options that the user can choose from
 * @property selectedPlanSizeId the id of the selected plan size
 * @property totalMeals the total meals string for the selected plan size
 * @property pricePerMeal the price per meal string for the selected plan size
 * @property shipping the shipping string
 * @property total the total string
 * @property bottomSheetState if the bottom sheet should be hidden or showing
 * @property showSkipManageDeliveries whether the skip / manage deliveries option is shown
 */
data class GlobalPlanUiDisplay(
    val header: String = "",
    val confirmButton: String = "",
    val deliveryDayOptions: List<SelectorItem> = listOf(),
    val selectedDeliverDayId: MutableState<String> = mutableStateOf(""),
    val planSizeOptions: List<SelectorItem> = listOf(),
    val selectedPlanSizeId: MutableState<String> = mutableStateOf(""),
    val totalMeals: MutableState<String> = mutableStateOf(""),
    val pricePerMeal: MutableState<String> = mutableStateOf(""),
    val shipping: MutableState<String> = mutableStateOf(""),
    val total: MutableState<String> = mutableStateOf(""),
    val bottomSheetState: MutableState<BottomSheetState> = mutableStateOf(BottomSheetState.Hidden),
    val showSkipManageDeliveries: Boolean = false
)
