/*
 * Works out the order header state for one term and keeps it current. init reads the subscription
 * types, whether the term has meals and a first snapshot, then combines the selection-count flow
 * with the term-status flow, drops repeated snapshots and passes each one to updateState.
 * updateState checks the cases in a fixed order, writes the first match to headerState and, in the
 * plan-bump case only, also fills orderHeaderExtrasStatus. The extras dialog flag is separate and
 * changes only through setDisplayExtrasDialogValue.
 */
package com.cyvitec.cyvitec.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.slack.eithernet.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.di.OrderHelper
import com.cyvitec.cyvitec.core.usecases.SignUpUseCase
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.SubscriptionType
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import com.cyvitec.cyvitec.order.helpers.countString
import com.cyvitec.cyvitec.order.helpers.headerString
import com.cyvitec.cyvitec.order.helpers.stateString

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class OrderHeaderViewModel @Inject constructor(
    private val planHelper: PlanHelper,
    private val termHelper: TermHelper,
    private val selectionHelper: SelectionHelper,
    private val signUpUsecase: SignUpUseCase,
    private val termStatusMap: TermStatusUsecase,
    private val orderHelper: OrderHelper,
    private val v1CacheApiService: V1CacheApiService,
    private val cyvitecPreferences: CyvitecPreferences,
): ViewModel() {

    /**
     * Set once per init call and checked first in updateState, so a term without meals shows
     * NoMenu whatever else holds.
     */
    private var hasNoMeals = false
    private var maxSizePlan = 0
    /**
     * Holds the collector from the latest init so that the next init can cancel it.
     */
    private var observeJob: Job? = null
    /**
     * Stays Loading until the first updateState runs inside init.
     */
    private val _headerState = MutableStateFlow<OrderHeaderState>(OrderHeaderState.Loading)
    val headerState: StateFlow<OrderHeaderState> = _headerState

    private val _displayExtrasDialog = MutableStateFlow<Boolean>(false)
    val displayExtrasDialog: StateFlow<Boolean> = _displayExtrasDialog
    /**
     * Written only in the plan-bump branch; the other branches leave the last value in place.
     */
    private val _orderHeaderExtrasStatus = MutableStateFlow(OrderHeaderExtrasStatus())
    val orderHeaderExtrasStatus: StateFlow<OrderHeaderExtrasStatus> = _orderHeaderExtrasStatus

    /**
     * The order matters: hasNoMeals must be set before getInitialData, because updateState reads
     * it. It is read once here and never refreshed. A call stops the collector of the previous one.
     */
    suspend fun init(termId: Int) {
        // Any non-success result gives an empty list here, with no error passed on.
        val subscriptions = loadSubscriptions()
        maxSizePlan = termHelper.absoluteMax(subscriptions)
        hasNoMeals = termHelper.mealsForTerm(termId).isEmpty()

        selectionHelper.updateTermSelectionsCount(termId)
        // The one-shot read finishes before the flows are collected, so the header leaves Loading
        // without waiting for both flows to emit.
        getInitialData(termId)
        // combine emits only after both flows have emitted once, then again on every change.
        // Paused, active and extras are read inside updateState and are not part of the flow, so a
        // change to them alone does not trigger a new state.
        selectionHelper.observeTermSelectionsCount(termId)
            .combine(
                termStatusMap.observeTermStatusesMap(termId),
                this::createObserveOrderHeaderData
            )
            .distinctUntilChanged()
            .onEach { updateState(it, termId) }
            .launchIn(viewModelScope)
            .also { observeJob?.cancel(); observeJob = it }
    }

    /**
     * The first true branch wins: NoMenu, Paused, Inactive, Skipped, full box, then the extras
     * cases, then not full. A paused user on a skipped term shows Paused.
     */
    private suspend fun updateState(observeOrderHeaderData: ObserveOrderHeaderData, termId: Int) {
        val isPaused = planHelper.isPaused()
        val isActive = planHelper.active()
        // Compares the count with the termHelper limit, not with the term item's maxSelections
        // used for the isMaxSelections flag.
        val isBoxFull = observeOrderHeaderData.count == termHelper.maxSelections(termId)
        val hasExtras = selectionHelper.hasExtras(termId)
        // Is 0 when there is no next plan, so a count of 0 with extras matches the
        // WeekOverWeekBoxIsFull branch.
        val maxSelections = termHelper.nextPlanForTerm(termId)?.maxSelections ?: 0
        when {
            hasNoMeals -> {
                _headerState.value = OrderHeaderState.NoMenu
            }
            isPaused -> {
                _headerState.value = OrderHeaderState.Paused
            }
            !isActive -> {
                _headerState.value =
                    OrderHeaderState.Inactive(
                        signUpUsecase.redirectSignUpFlow()
                    )
            }
            observeOrderHeaderData.skipped -> {
                _headerState.value = OrderHeaderState.Skipped
            }
            isBoxFull -> {
                _headerState.value =
                    OrderHeaderState.BoxIsFull(
                        observeOrderHeaderData.count == observeOrderHeaderData.maxSelections,
                        observeOrderHeaderData.stateString,
                        observeOrderHeaderData.countString,
                        ActiveOrderStatus.BoxIsFull
                    )
            }
            hasExtras && observeOrderHeaderData.count == maxSelections -> {
                _headerState.value = OrderHeaderState.WeekOverWeekBoxIsFull(
                    observeOrderHeaderData.count == observeOrderHeaderData.maxSelections,
                    observeOrderHeaderData.stateString,
                    observeOrderHeaderData.countString,
                    ActiveOrderStatus.WeekOverWeekBoxIsFull
                )
            }

            hasExtras -> {
                // For example, with a next plan of 8, a count of 6 and a term maximum of 4, you
                // add 2 and remove 2. A count below the term maximum gives a negative remove
                // value.
                _orderHeaderExtrasStatus.value = OrderHeaderExtrasStatus(
                    nextDeliverySize = maxSelections,
                    addMealsToCompleteBox = maxSelections - observeOrderHeaderData.count,
                    removeMealsToCompleteBox = observeOrderHeaderData.count - observeOrderHeaderData.maxSelections
                )
                _headerState.value = OrderHeaderState.WeekOverWeekPlanBump(
                    observeOrderHeaderData.count == observeOrderHeaderData.maxSelections,
                    observeOrderHeaderData.stateString,
                    observeOrderHeaderData.countString,
                    ActiveOrderStatus.WeekOverWeekPlanBump
                )
            }
            else -> {
                _headerState.value =
                    OrderHeaderState.ActiveOrderBoxIsNotFull(
                        observeOrderHeaderData.count == observeOrderHeaderData.maxSelections,
                        observeOrderHeaderData.stateString,
                        observeOrderHeaderData.countString,
                        ActiveOrderStatus.BoxIsNotFull
                    )

            }
        }
    }

    /**
     * Only stores the value for the UI to observe; nothing in this class reads it.
     */
    fun setDisplayExtrasDialogValue(displayDialog: Boolean) {
        _displayExtrasDialog.value = displayDialog
    }

    private suspend fun getInitialData(termId: Int) {
        val termItem = termStatusMap.get(termId)
        val countByTerm = selectionHelper.totalSelectionQuantity(termId)
        val orderHeaderData = createObserveOrderHeaderData(countByTerm, termItem)
        updateState(orderHeaderData, termId)
    }

    /**
     * A null term item gives maximum 0, empty strings, not skipped and not past; only the count
     * passes through unchanged.
     */
    private suspend fun createObserveOrderHeaderData(countByTerm: Int, termItem: TermStatusesItem?): ObserveOrderHeaderData {
        return ObserveOrderHeaderData(
            maxSelections = termItem?.maxSelections ?: 0,
            headerString = termItem?.headerString(orderHelper).orEmpty(),
            skipped = termItem?.isSkipped ?: false,
            isOrderByDateInThePast = termItem?.orderByDateIsInThePast() ?: false,
            count = countByTerm,
            stateString = termItem?.stateString(orderHelper, countByTerm).orEmpty(),
            countString = termItem?.countString(selectionHelper, termHelper, countByTerm).orEmpty(),
        )
    }

    /**
     * Drops subscription types whose type is exactly "legacy" before absoluteMax sees them.
     */
    private suspend fun loadSubscriptions(): List<SubscriptionType> {
        val subscriptionTypesResult =
            v1CacheApiService.getSubscriptionTypes(cyvitecPreferences.userId())

        return when (subscriptionTypesResult) {
            is ApiResult.Success -> subscriptionTypesResult.value.subscription_types.filter { it.type != "legacy"  }
            else -> emptyList()
        }
    }
}

/**
 * Each state gets one fixed key whatever its fields hold, so a count change inside the same
 * variant keeps the key. Because the when covers the sealed class, a new state will not compile
 * until it has a key.
 */
fun OrderHeaderState.animationKey() =
	when (this) {
		is OrderHeaderState.Loading -> "loading_anim_key"
		is OrderHeaderState.NoMenu -> "no_menu_anim_key"
		is OrderHeaderState.Paused -> "paused_anim_key"
		is OrderHeaderState.Inactive -> "inactive_anim_key"
		is OrderHeaderState.Skipped -> "skipped_anim_key"
		is OrderHeaderState.ActiveOrderBoxIsNotFull -> "active_order_box_not_full_anim_key"
		is OrderHeaderState.BoxIsFull -> "box_full_anim_key"
		is OrderHeaderState.WeekOverWeekPlanBump -> "week_over_week_plan_bump_anim_key"
		is OrderHeaderState.WeekOverWeekBoxIsFull -> "week_over_week_box_full_anim_key"
	}
