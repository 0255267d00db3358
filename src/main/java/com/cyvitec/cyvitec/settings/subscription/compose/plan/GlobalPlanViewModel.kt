/*
 * Drives the plan settings screen. setUp loads the plan display once, publishes it as Loaded, then
 * recomputes the price fields each time the chosen plan size changes. updatePlan submits the
 * display's selections and shows Loading while the submit runs. It then restores the same display
 * and either opens a result bottom sheet or publishes sign-up data. The screen observes the
 * MutableState fields, so writes to them drive what it renders.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.plan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvitec.cyvitec.core.utils.centsToCurrencyString
import com.cyvitec.cyvitec.models.SubscriptionType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class GlobalPlanViewModel @Inject constructor(
    private val globalPlanUsecase: GlobalPlanUsecase,
) : ViewModel(), GlobalPlanViewModelInterface {

    override val bottomSheetShowing: MutableState<Boolean> = mutableStateOf(false)
    override val finish: MutableState<Boolean> = mutableStateOf(false)
    override val showSignUp: MutableState<SignUpData?> = mutableStateOf(null)
    override var globalPlanState: MutableState<GlobalPlanState> = mutableStateOf(GlobalPlanState.Loading)

    override fun setUp() {
        viewModelScope.launch {
            val display = globalPlanUsecase.loadGlobalPlanUi()

            globalPlanState.value = GlobalPlanState.Loaded(display)

            // Recalculate pricing whenever the selected plan size changes
            withContext(Dispatchers.Default) {
                // snapshotFlow emits the current id first, so prices are filled in once at load
                // without waiting for a change. The collector is launched in the withContext
                // scope, so it runs under viewModelScope and stops when the ViewModel is cleared.
                snapshotFlow { display.selectedPlanSizeId.value }
                    .distinctUntilChanged()
                    .onEach { newId ->
                        updatePricing(newId, display)
                    }
                    .launchIn(this)
            }
        }
    }

    private fun updatePricing(planId: String, displayUi: GlobalPlanUiDisplay) {
        // first throws if no option has this id. The cast assumes every plan size option is a
        // SubscriptionType.
        val selectedSize = displayUi.planSizeOptions.first { it.id == planId } as SubscriptionType
        // Integer division truncates. For example, 6000 cents over 6 selections gives 1000, while
        // 6000 over 7 gives 857.
        displayUi.pricePerMeal.value =
            (selectedSize.fullPriceCents / selectedSize.maxSelections).centsToCurrencyString()
        displayUi.shipping.value = selectedSize.formattedShippinPrice()
        // The total adds shipping to the full price. For example, 6000 plus 899 gives 6899 cents.
        displayUi.total.value = (selectedSize.fullPriceCents + selectedSize.shippingCents).centsToCurrencyString()
    }

    override fun cancel() {
        finish.value = true
    }

    override fun updatePlan() {
        viewModelScope.launch {
            validateDeliverySettingsAndUpdate()
        }
    }

    internal fun hideBottomSheet() {
        bottomSheetShowing.value = false
    }

    private suspend fun validateDeliverySettingsAndUpdate() {
        // Submitting does nothing unless a display has loaded and its state is non-null.
        if (globalPlanState.value !is GlobalPlanState.Loaded) return
        val global = (globalPlanState.value as GlobalPlanState.Loaded).state ?: return
        // Loading only lasts for the submit call; the same display object is put back afterwards,
        // so the user's selections survive.
        globalPlanState.value = GlobalPlanState.Loading
        val useCaseResponse = globalPlanUsecase.submitChanges(global)
        globalPlanState.value = GlobalPlanState.Loaded(global)

        when (useCaseResponse) {
            GlobalPlanUsecase.SubmitChanges.Success -> {
                // On success or a generic error, dismissing the sheet sets finish. After
                // NoPayment, dismissing only hides the sheet and keeps the screen open.
                global.bottomSheetState.value = BottomSheetState.SuccessConfirmation { finish.value = true }
                bottomSheetShowing.value = true
            }

            is GlobalPlanUsecase.SubmitChanges.GenericError -> {
                global.bottomSheetState.value = BottomSheetState.GenericError { finish.value = true }
                bottomSheetShowing.value = true
            }

            GlobalPlanUsecase.SubmitChanges.NoPayment -> {
                global.bottomSheetState.value = BottomSheetState.NoPayment { hideBottomSheet() }
                bottomSheetShowing.value = true
            }

            GlobalPlanUsecase.SubmitChanges.NoPlan -> {
                val selectedPlanSize = global.selectedPlanSizeId.value
                // The delivery day id must be a numeric string, or toInt throws.
                val selectedDay = global.selectedDeliverDayId.value.toInt()
                showSignUp.value = SignUpData(
                    subscriptionId = selectedPlanSize,
                    deliveryDay = selectedDay,
                    planSummary = generatePlanDisplayString(selectedPlanSize, selectedDay, global),
                )
            }
        }
    }
}
