/*
 * Subscribes the user to a meal plan and then refreshes local state so the app reflects the new
 * subscription. resumeSubscription reads the current plan and its default ship period from
 * PlanHelper, then hands them to activatePlan. activatePlan runs three steps in a fixed order:
 * post the subscribe request, refresh the global user, then reset SelectionHelper from fresh term
 * statuses. If any step fails, it returns ActivatePlanResult.Error and skips the steps after it.
 */
package com.cyvitec.cyvitec.core.usecases

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.extension.valueList
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.SubscribeRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MealPlanUseCase @Inject constructor(
    private val planHelper: PlanHelper,
    private val v1ApiService: CyvitecApiV1Service,
    private val currentUser: CurrentUser,
    private val cyvitecPreferences: CyvitecPreferences,
    private val termStatusMap: TermStatusUsecase,
    private val selectionHelper: SelectionHelper
) {
    suspend fun resumeSubscription(): ActivatePlanResult {
        val model = planHelper.currentPlan() ?: return ActivatePlanResult.Error
        // If there is no default ship period, or it has none set, a ship period of 1 is sent.
        val shipPeriod = planHelper.defaultShipPeriod()?.shipPeriod ?: 1

        return activatePlan(model.id, shipPeriod)
    }

    suspend fun activatePlan(planId: String, shipPeriod: Int): ActivatePlanResult {
        // Activation requires a known current plan
        planHelper.currentPlan() ?: return ActivatePlanResult.Error

        val request = SubscribeRequest(subscriptionTypeID = planId, defaultShipPeriod = shipPeriod)

        val subscribeResult = v1ApiService
            .subscribeToPlan(cyvitecPreferences.userId(), request)

        when (subscribeResult) {
            is ApiResult.Success -> Unit
            is ApiResult.Failure -> return ActivatePlanResult.Error
        }

        // The user is refreshed only after the subscribe call succeeded, so an Error here can
        // follow a subscribe request the server already accepted.
        val userSubscribeResult = currentUser.globalUserUpdate()

        if (userSubscribeResult !is ApiResult.Success) {
            return ActivatePlanResult.Error
        }

        // Selection state is reset only after both network calls have succeeded, so a failed
        // activation leaves the existing selections untouched.
        val termStatuses = termStatusMap.get(true).valueList()
        selectionHelper.setUp(termStatuses)

        return ActivatePlanResult.Success
    }
}
