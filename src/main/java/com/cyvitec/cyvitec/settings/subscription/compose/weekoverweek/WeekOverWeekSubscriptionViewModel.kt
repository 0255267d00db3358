/*
 * Runs the screen that edits one delivery week. setupForTerm loads the header date, the offered
 * box sizes and the week's current day and size into a Loaded state. It then keeps collecting
 * selection changes to refresh pricing and the two button flags. The skip, update, update-all and
 * cancel actions go through WeekOverWeekUsecase and end in one of two ways: finish is set, or a
 * bottom sheet opens through showSheet, which keeps bottomSheetShowing in step with the loaded
 * display's sheet state. Any action that needs the display does nothing until the state is Loaded.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.core.utils.centsToCurrencyString
import com.cyvitec.cyvitec.models.SubscriptionType
import com.cyvitec.cyvitec.order.OrderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WeekOverWeekSubscriptionViewModel @Inject constructor(
    private val termHelper: TermHelper,
    private val planHelper: PlanHelper,
    private val cyvitecPreferences: CyvitecPreferences,
    private val weekOverWeekUsecase: WeekOverWeekUsecase,
    private val orderUseCase: OrderUseCase,
    private val selectionHelper: SelectionHelper,
) : ViewModel(), WeekOverWeekSubscriptionViewModelInterface {

    override val headerText: MutableStateFlow<String> = MutableStateFlow("")
    override val skipUrl: MutableState<String> = mutableStateOf("")
    /**
     * Starts as Loading and becomes Loaded only once setupForTerm's coroutine has fetched the plan
     * sizes.
     */
    override val weekOverWeekState: MutableState<WeekOverWeekState> = mutableStateOf(WeekOverWeekState.Loading)
    override val bottomSheetShowing: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Stays NotFinished until an action completes, and the UI reacts when it changes.
     */
    override val finish: MutableState<FinishData> = mutableStateOf(FinishData.NotFinished)

    /**
     * termId is set by setupForTerm. initialDayId and initialPlanId hold the week's values at load
     * time; they tell whether anything changed and supply the fallback day for the
     * meals-unavailable prompt.
     */
    private var termId = 0
    private var initialDayId = ""
    private var initialPlanId = ""
    /**
     * Starts as null, so the first setupForTerm call always runs.
     */
    private var setUpTermId: Int? = null

    override fun setupForTerm(termId: Int) {
        // The screen calls this from composition, so a term is loaded only once.
        if (setUpTermId == termId) return
        setUpTermId = termId
        this.termId = termId
        viewModelScope.launch {
            // Shows the delivery day as month/day without padding, so March 7 becomes "3/7".
            headerText.value = SimpleDateFormat("M/d", Locale.US).format(termHelper.deliveryDayForTerm(termId))
            val sizes = weekOverWeekUsecase.planSizes()
            initialDayId = termHelper.subTermIdForTerm(termId)
            // Falls back to the first offered size, then to an empty id. With an empty id no size
            // matches, and the pricing fields are never filled.
            initialPlanId = termHelper.planIdForTerm(termId) ?: sizes.firstOrNull()?.id ?: ""
            val currentPlanId = weekOverWeekUsecase.currentPlanId()
            val display = SubscriptionUiDisplay(
                deliveryDayOptions = termHelper.deliveryOptions(termId),
                selectedDeliverDayId = mutableStateOf(initialDayId),
                planSizeOptions = sizes,
                selectedPlanSizeId = mutableStateOf(initialPlanId),
            )
            // The state is published before collecting starts because collect suspends for the
            // rest of the scope's life, so nothing placed after it would run.
            weekOverWeekState.value = WeekOverWeekState.Loaded(display)
            // Pricing, the save button and the apply-to-future button follow the selections.
            snapshotFlow { display.selectedDeliverDayId.value to display.selectedPlanSizeId.value }
                .collect { (dayId, planId) ->
                    (sizes.firstOrNull { it.id == planId })?.let { updatePricing(it, display) }
                    // Save is enabled only while the day or the size differs from the loaded
                    // values; switching the size away and back disables it again.
                    display.saveChangeEnabled.value = dayId != initialDayId || planId != initialPlanId
                    // Hidden when the user has no current plan (null id) or when the selected size
                    // already matches that plan.
                    display.showUpdateAllButton.value = currentPlanId != null && planId != currentPlanId
                }
        }
    }

    private fun updatePricing(plan: SubscriptionType, display: SubscriptionUiDisplay) {
        display.totalMeals.value = plan.maxSelections.toString()
        // This is integer division in cents, so the remainder is dropped: 5999 cents over 6 meals
        // gives 999 cents.
        display.pricePerMeal.value = (plan.fullPriceCents / plan.maxSelections).centsToCurrencyString()
        display.shipping.value = plan.formattedShippinPrice()
        // The total includes shipping: 5999 + 799 gives 6798 cents.
        display.total.value = (plan.fullPriceCents + plan.shippingCents).centsToCurrencyString()
    }

    /**
     * Returns null while the state is still Loading.
     */
    private fun loaded() = (weekOverWeekState.value as? WeekOverWeekState.Loaded)?.state

    private fun showSheet(state: BottomSheetState) {
        loaded()?.bottomSheetState?.value = state
        // Any state other than Hidden counts as showing.
        bottomSheetShowing.value = state != BottomSheetState.Hidden
    }

    private fun hideSheet() = showSheet(BottomSheetState.Hidden)

    override fun skipDelivery(sourceId: String) {
        // The sheet is hidden first, so a skip started from inside a prompt also closes that
        // prompt.
        hideSheet()
        viewModelScope.launch {
            when (val result = weekOverWeekUsecase.skip(termId, sourceId)) {
                is SkipResult.Success -> {
                    // skipUrl, which may be empty, is stored before finish is set, so a reader
                    // reacting to finish already sees it.
                    skipUrl.value = result.surveyUrl
                    finish.value = FinishData.FinishedWithChanges
                }
                is SkipResult.Error -> showSheet(BottomSheetState.GenericError { hideSheet() })
            }
        }
    }

    /**
     * The first attempt never drops selections, which lets the use case answer LostMeals so the
     * user can be asked.
     */
    override fun updateDelivery() = update(dropSelections = false)

    private fun update(dropSelections: Boolean) {
        val display = loaded() ?: return
        // Nothing happens when the selected size is not among the offered options.
        val plan = display.planSizeOptions.firstOrNull { it.id == display.selectedPlanSizeId.value } as? SubscriptionType ?: return
        hideSheet()
        viewModelScope.launch {
            when (val result = weekOverWeekUsecase.updateDelivery(termId, display.selectedDeliverDayId.value, plan, dropSelections)) {
                UpdateResult.Success -> finish.value = FinishData.FinishedWithChanges
                // Confirming this sheet re-runs update with dropSelections = true, which skips the
                // lost-meals check.
                UpdateResult.LostMeals -> showSheet(
                    BottomSheetState.LossOfMeals(
                        explination = "${selectionHelper.totalSelectionQuantity(termId)} meals are selected for this " +
                            "week, but a ${plan.maxSelections} meal box holds fewer. Some selections will be removed.",
                        confirm = { update(dropSelections = true) },
                        reject = { hideSheet() }
                    )
                )
                // The meals don't come on the new day: keep the day the week had, or skip it.
                is UpdateResult.MealUnavalible -> showSheet(
                    BottomSheetState.SwitchDeliveryPrompt(
                        alternateDate = display.deliveryDayOptions.firstOrNull { it.id == initialDayId }?.displayText ?: "",
                        confirm = {
                            display.selectedDeliverDayId.value = initialDayId
                            hideSheet()
                        },
                        reject = { skipDelivery("") }
                    )
                )
                is UpdateResult.Error -> showSheet(BottomSheetState.GenericError { hideSheet() })
            }
        }
    }

    override fun updateForAllDeliveries() {
        val display = loaded() ?: return
        // Like update, this returns silently if the screen isn't loaded or the selected size isn't
        // offered.
        val plan = display.planSizeOptions.firstOrNull { it.id == display.selectedPlanSizeId.value } as? SubscriptionType ?: return
        viewModelScope.launch {
            logFs(
                AnalyticEvent.TapsApplyToAllOrders(
                    newOrderSize = plan.maxSelections.toString(),
                    originalOrderSize = planHelper.maxPlanSelections().toString(),
                    termId = termId.toString()
                )
            )
            // This week takes the chosen day and size first; the plan then carries the size on.
            val weekResult = weekOverWeekUsecase.updateDelivery(termId, display.selectedDeliverDayId.value, plan, true)
            // && short-circuits, so the plan subscription is sent only after the week update
            // succeeds.
            if (weekResult == UpdateResult.Success && orderUseCase.subscribeToPlanAndUpdate(plan)) {
                finish.value = FinishData.FinishedWithChanges
            } else {
                showSheet(BottomSheetState.GenericError { hideSheet() })
            }
        }
    }

    override fun cancel() {
        val display = loaded()
        // When the screen isn't loaded or nothing has changed, it finishes straight away without
        // asking.
        if (display != null && display.saveChangeEnabled.value) {
            showSheet(
                BottomSheetState.ConfirmDismiss(
                    confirm = { finish.value = FinishData.FinishNoChanges },
                    reject = { hideSheet() }
                )
            )
        } else {
            finish.value = FinishData.FinishNoChanges
        }
    }
}
