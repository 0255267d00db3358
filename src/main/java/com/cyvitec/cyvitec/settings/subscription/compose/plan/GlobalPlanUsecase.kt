/*
 * Builds the plan-editing screen state and submits plan changes for the current user.
 * loadGlobalPlanUi combines the current plan, the pause and active flags and ship periods from
 * planHelper with the non-legacy subscription types from the cached API. It wraps the chosen plan
 * and delivery day in Compose mutable state. submitChanges reads those two state values back and
 * sends a subscribe request. Only on success does it refresh term status, selections and the
 * global user.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.plan

import androidx.compose.runtime.mutableStateOf

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.valueList
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.SubscribeRequest
import com.cyvitec.cyvitec.models.SubscriptionType
import com.cyvitec.cyvitec.models.network.HttpError

import javax.inject.Inject

class GlobalPlanUsecase @Inject constructor(
    private val v1ApiService: CyvitecApiV1Service,
    private val v1CacheApiService: V1CacheApiService,
    private val selectionHelper: SelectionHelper,
    private val termStatusMap: TermStatusUsecase,
    private val cyvitecPreferences: CyvitecPreferences,
    private val currentUser: CurrentUser,
    private val planHelper: PlanHelper
) {
    /**
     * Any non-success API result yields an empty list rather than an error, and subscription types
     * of type "legacy" are dropped.
     */
    private suspend fun loadSubscriptions(): List<SubscriptionType> {
        val configResponse =
            (v1CacheApiService.getSubscriptionTypes(cyvitecPreferences.userId()) as? ApiResult.Success)?.value
        val legacy = "legacy"
        return configResponse?.subscription_types?.filter { it.type != legacy } ?: listOf()
    }

    /**
     * Outcome of a plan submission: NoPlan and NoPayment separate a missing current plan and a
     * payment-source failure from all other errors.
     */
    sealed class SubmitChanges {
        data object Success : SubmitChanges()
        data object GenericError : SubmitChanges()
        data object NoPlan : SubmitChanges()
        data object NoPayment : SubmitChanges()
    }

    suspend fun submitChanges(planUi: GlobalPlanUiDisplay): SubmitChanges {
        logFs(AnalyticEvent.UserEditsPlan)
        // The selected delivery day id is parsed as the term, so a non-numeric id throws
        // NumberFormatException before any request is sent.
        val term = planUi.selectedDeliverDayId.value.toInt()
        val size = planUi.selectedPlanSizeId.value
        val result = activatePlan(size, term)
        when(result) {
            is SubmitChanges.Success -> {
                // This refresh runs only after a successful subscribe, so failed attempts leave
                // term status, selections and the user unchanged.
                val status = termStatusMap.get(true)
                selectionHelper.setUp(status.valueList())
                currentUser.globalUserUpdate()
            }
            else -> { }
        }
        return result
    }

    private suspend fun activatePlan(planId: String, term: Int): SubmitChanges {
        // Only users with a current plan can change it; without one, no request is made.
        if(planHelper.currentPlan() == null) return SubmitChanges.NoPlan

        val subscribeRequest = SubscribeRequest(planId, term)
        val response =
            v1ApiService.subscribeToPlan(cyvitecPreferences.userId(), subscribeRequest)
        return when (response) {
            is ApiResult.Success -> {
                SubmitChanges.Success
            }
            is ApiResult.Failure.HttpFailure -> {
                val httpError = response.error as? HttpError
                // Only an HTTP failure whose error message is exactly this text becomes NoPayment;
                // other HTTP errors and non-HTTP failures become GenericError.
                if (httpError?.message == "ErrorWithCurrentPaymentSource") {
                    SubmitChanges.NoPayment
                } else {
                    SubmitChanges.GenericError
                }
            }
            else -> {
                SubmitChanges.GenericError
            }
        }
    }

    suspend fun loadGlobalPlanUi(): GlobalPlanUiDisplay {
        val subscribed = planHelper.currentPlan()
        val subscriptions = loadSubscriptions()
        // Without a current plan, the third available plan is preselected.
        val default = subscribed?.id ?: subscriptions[2].id

        // Paused is checked first, so a paused plan shows "Activate Plan" as both title and button
        // even when active() is also true. An inactive, unpaused plan shows "Resume Plan".
        val (buttonText, screenName) = if(planHelper.isPaused()) {
            val activate = "Activate Plan"
            activate to activate
        } else if(planHelper.active()) {
            val screenName = "Modify Plan"
            val buttonText = "Save Changes"
            buttonText to screenName
        } else {
            val screenName = "Resume Plan"
            val buttonText = screenName
            buttonText to screenName
        }

        val displays = planHelper.shipPeriods()
        val initDeliverDayId = planHelper.defaultDeliveryDayId()

        // Held as mutable state so the screen can change both selections and submitChanges reads
        // the user's latest choice.
        val initSelectedDeliverDay = mutableStateOf(initDeliverDayId)
        val planSizeDisplayId = mutableStateOf(default)

        val active = planHelper.active()
        // Skip and manage deliveries are offered only when the plan is active and not paused.
        val activeAndNotPaused = active && !planHelper.isPaused()

        return GlobalPlanUiDisplay(
            screenName,
            buttonText,
            displays,
            initSelectedDeliverDay,
            subscriptions,
            planSizeDisplayId,
            showSkipManageDeliveries = activeAndNotPaused
        )
    }
}
