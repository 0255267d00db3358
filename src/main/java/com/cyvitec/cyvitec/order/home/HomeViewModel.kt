/*
 * Drives the order home screen. loadHomeScreen clears the plan dialog state, records whether a
 * last processed order exists, then publishes calendar data from the home screen use case. unSkip
 * and subscribeToPlanAndUpdate both call loadHomeScreen again on success, so the screen is
 * refreshed from the use cases rather than edited in place. A plan upgrade also writes loading,
 * copy and submit flags straight into the term's footer data.
 */
package com.cyvitec.cyvitec.order.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.order.OrderUseCase
import com.cyvitec.cyvitec.order.SkipUsecase
import com.cyvitec.cyvitec.subscription.orderhistory.LastProcessedOrderRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val termHelper: TermHelper,
    private val planHelper: PlanHelper,
    private val skipUsecase: SkipUsecase,
    private val orderUseCase: OrderUseCase,
    private val homeScreenUsecase: HomeScreenUsecase,
    private val pastOrderRepo: LastProcessedOrderRepo
) : ViewModel() {

    private val _contentState = MutableStateFlow<ContentState>(ContentState.Loading)
    val contentState: StateFlow<ContentState> = _contentState
    /**
     * This is public and mutable, so the UI can set it, for example to ConfirmChanges;
     * loadHomeScreen and the plan flow reset it to NoDialog.
     */
    val updatePlanState = MutableStateFlow<UpdatePlanState>(UpdatePlanState.NoDialog)

    private val _hasOrders = MutableStateFlow(false)
    val hasOrders: StateFlow<Boolean> = _hasOrders

    /**
     * Returns the Job so a caller can wait for contentState to hold fresh calendar data.
     */
    fun loadHomeScreen(): Job = viewModelScope.launch {
        updatePlanState.value = UpdatePlanState.NoDialog
        // True only when the repo returns a non-null last processed order.
        _hasOrders.value = pastOrderRepo.getLastProcessedOrder() != null
        val calendarViewData = homeScreenUsecase.loadHomeScreenData()
        _contentState.value = ContentState.CalendarViewLoaded(calendarViewData)
    }

    fun unSkip(termId: Int) {
        viewModelScope.launch {
            val success = skipUsecase.unSkip(termId, "order_tab")
            if (success) {
                loadHomeScreen()
            }
        }
    }

    fun subscribeToPlanAndUpdate(data: HomeScreenData.TermView): Job = viewModelScope.launch {
        // Only ActiveOrder terms can be upgraded; any other term view returns with no state
        // change.
        if (data !is HomeScreenData.TermView.ActiveOrder) return@launch

        data.footerData?.loading?.value = true
        val termStatus = termHelper.getTermStatus(data.termId)
        // A missing term status or subscription type is treated as a failure, the same as a false
        // result.
        val response = termStatus?.subscriptionType?.let {
            orderUseCase.subscribeToPlanAndUpdate(it)
        } ?: false

        if (!response) {
            updatePlanState.value = UpdatePlanState.PlanError
            data.footerData?.loading?.value = false

        } else {
            val termId = data.termId
            val plans = planHelper.maxPlanSelections()
            val selections = termHelper.maxSelections(data.termId)
            logFs(AnalyticEvent.TapsPermanentUptierHomeScreen(selections.toString(), plans.toString(), termId.toString()))
            // If footerData is null these flags are skipped, but the dialog reset and the delayed
            // reload still run.
            data.footerData?.apply {
                copyToShow.value = "Meal Plan Updated!"
                loading.value = false
                showSubmit.value = false
            }
            updatePlanState.value = UpdatePlanState.NoDialog

            // Reload after a short pause so the confirmation copy stays visible
            viewModelScope.launch {
                delay(1500)
                loadHomeScreen()
            }

        }

    }
}
