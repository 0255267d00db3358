/*
 * Moves the current user onto a new subscription type and brings each week's term status into line
 * with it. subscribeToPlanAndUpdate walks every term status from TermStatusUsecase. For each week
 * whose selection limit is below the new plan's, it creates or updates that week's status on the
 * backend, and only then posts the subscription. Each successful week call writes the returned
 * status into both termStatusMap and selectionHelper. After a successful subscription,
 * selectionHelper is rebuilt from termStatusMap and the global user is refreshed.
 */
package com.cyvitec.cyvitec.order

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.extension.valueList
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.SubscribeRequest
import com.cyvitec.cyvitec.models.SubscriptionType
import com.cyvitec.cyvitec.models.network.UserTermStatus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderUseCase @Inject constructor(
    private val cyvitecApiV1Service: CyvitecApiV1Service,
    private val cyvitecPreferences: CyvitecPreferences,
    private val planHelper: PlanHelper,
    private val termHelper: TermHelper,
    private val selectionHelper: SelectionHelper,
    private val termStatusMap: TermStatusUsecase,
    private val currentUser: CurrentUser
) {

    /**
     * Week updates run one after another, each suspending until its call returns, before the plan
     * itself is subscribed; the Boolean reflects only the subscription call.
     */
    suspend fun subscribeToPlanAndUpdate(subscriptionType: SubscriptionType): Boolean {
        val subscriptionTypeId = subscriptionType.id
        val maxSelections = subscriptionType.maxSelections
        val deliveryDayId = planHelper.defaultDeliveryDayId()
        val subscribeRequest = SubscribeRequest(subscriptionTypeId, deliveryDayId.toInt())

        val termStatuses = termStatusMap.getAllTermstatus()
        termStatuses.forEach { termStatus ->
            val termId = termStatus.termID
            val subTermId = termHelper.subTermIdForTerm(termId)
            // This is the week's own limit compared with the plan's; for example, a limit of 3
            // against a plan of 4 moves the week, while 4 against 4 leaves it.
            val selections = termHelper.maxSelections(termId)
            // Only weeks allowing fewer selections than the new plan are moved to it
            if (selections < maxSelections) {
                // Carries the new subscription type id and the week's sub-term id under the stored
                // user id.
                val userTermStatus = UserTermStatus(
                    termid = termId,
                    userid = cyvitecPreferences.userId(),
                    subscriptionTypeID = subscriptionTypeId,
                    subTermID = subTermId
                )

                updateDeliveryForWeek(userTermStatus)
            }
        }

        return updatePlan(subscribeRequest)
    }

    private suspend fun updatePlan(body: SubscribeRequest): Boolean {
        return when (val res = cyvitecApiV1Service.subscribeToPlan(cyvitecPreferences.userId(), body)) {
            is ApiResult.Success -> {
                // Runs after the week updates have written to termStatusMap, so setUp sees their
                // results.
                val previousTermStatuses = termStatusMap.get(true).valueList()
                selectionHelper.setUp(previousTermStatuses)
                currentUser.globalUserUpdate()
                return true
            }
            is ApiResult.Failure -> {
                false
            }
        }
    }

    /**
     * This function handles the updating of a user's terms to make sure the backend is updated
     * Upon updating Update global state helper termsResponse
     */
    private suspend fun updateDeliveryForWeek(
        termStatus: UserTermStatus,
        onUserEditsWeekAnalyticEvent: () -> Unit = {}
    ): Boolean {
        // Invoked before any network call, so it fires even when the request fails.
        onUserEditsWeekAnalyticEvent()
        // Create the term status if none exists yet, otherwise update the existing one
        val termStatusResponse = if (termHelper.termStatusIdForTerm(termStatus.termid).isBlank()) {
            cyvitecApiV1Service.createUserTermStatus(
                userId = cyvitecPreferences.userId(),
                userTermStatus = termStatus
            )
        } else {
            // The same non-blank id found in the check above selects the existing record to
            // update.
            val termId = termHelper.termStatusIdForTerm(termStatus.termid)
            cyvitecApiV1Service.updateUserTermStatus(
                userId = cyvitecPreferences.userId(),
                termStatusId = termId,
                userTermStatus = termStatus
            )
        }

        return when (termStatusResponse) {
            is ApiResult.Success -> {
                // Both stores get the backend's returned status; on failure neither is touched.
                termStatusMap.updateTermStatus(termStatusResponse.value)
                selectionHelper.updateTermStatus(termStatusResponse.value)
                true
            }
            is ApiResult.Failure -> false
        }
    }

}
