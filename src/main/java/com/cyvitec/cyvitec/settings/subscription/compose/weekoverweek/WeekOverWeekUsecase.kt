/*
 * Turns the week screen's actions into API calls. planSizes reads the cached subscription types.
 * skip posts a skip request for the term. updateDelivery creates or updates the user's term
 * status. After a successful call, the local term-status and selection caches are refreshed from
 * the server's answer. Failures become Error results, which carry the server's message when the
 * HTTP error body has one.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.extension.lastSkipKey
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.models.SubscriptionType
import com.cyvitec.cyvitec.models.network.TermSkipRequest
import com.cyvitec.cyvitec.models.network.UserTermStatus
import com.cyvitec.cyvitec.order.helpers.buildSkipSurvey
import javax.inject.Inject

/**
 * Changes one delivery week: its delivery day (sub-term) and box size, or skips it.
 */
class WeekOverWeekUsecase @Inject constructor(
    private val v1ApiService: CyvitecApiV1Service,
    private val v1CacheApiService: V1CacheApiService,
    private val cyvitecApiService: CyvitecApiService,
    private val termHelper: TermHelper,
    private val selectionHelper: SelectionHelper,
    private val termStatusMap: TermStatusUsecase,
    private val cyvitecPreferences: CyvitecPreferences,
    private val planHelper: PlanHelper,
) {
    /**
     * The box sizes on offer; "legacy" types are never offered, and a failed call gives none.
     */
    suspend fun planSizes(): List<SubscriptionType> =
        (v1CacheApiService.getSubscriptionTypes(cyvitecPreferences.userId()) as? ApiResult.Success)
            ?.value?.subscription_types?.filter { it.type != "legacy" } ?: listOf()

    /**
     * Skips the week. The survey link is given at most once in thirty minutes, else it is empty.
     */
    suspend fun skip(termId: Int, sourceId: String): SkipResult {
        // This is logged before the request, so the tap is recorded even when the skip fails.
        logFs(AnalyticEvent.SkipAdjustCta(sourceId))
        return when (val result = cyvitecApiService.skipTerm(cyvitecPreferences.userId(), TermSkipRequest(termId))) {
            is ApiResult.Success -> {
                logFs(AnalyticEvent.SkipsWeek(termId.toString()))
                // The week is marked skipped locally only after the server accepts the skip.
                termStatusMap.updateSkipped(termId, true)
                val survey = if (cyvitecPreferences.thirtyMinSinceEvent(lastSkipKey)) {
                    buildSkipSurvey(cyvitecPreferences.userId(), termId)
                } else ""
                SkipResult.Success(survey)
            }
            is ApiResult.Failure.HttpFailure -> SkipResult.Error(result.error?.message ?: "")
            is ApiResult.Failure -> SkipResult.Error()
        }
    }

    /**
     * Sets the week's sub-term and plan. A smaller box than the week's selections gives LostMeals
     * unless [dropSelections] is set.
     */
    suspend fun updateDelivery(termId: Int, subTermId: String, plan: SubscriptionType, dropSelections: Boolean): UpdateResult {
        // This runs before any network call, and only more selections than the box holds trip it:
        // a 4-meal box with 6 selections gives LostMeals, while 6 with 6 passes.
        if (!dropSelections && plan.maxSelections < selectionHelper.totalSelectionQuantity(termId)) {
            return UpdateResult.LostMeals
        }
        // Read before the request so the analytics event can report the size the week had before
        // the change.
        val previousPlan = termHelper.planForTerm(termId)
        val status = UserTermStatus(
            termid = termId,
            userid = cyvitecPreferences.userId(),
            subscriptionTypeID = plan.id,
            subTermID = subTermId
        )
        val statusId = termHelper.termStatusIdForTerm(termId)
        // A blank status id means the week has no status record yet, so one is created; otherwise
        // the existing record is updated.
        val response = if (statusId.isBlank()) {
            v1ApiService.createUserTermStatus(cyvitecPreferences.userId(), status)
        } else {
            v1ApiService.updateUserTermStatus(cyvitecPreferences.userId(), statusId, status)
        }
        return when (response) {
            is ApiResult.Success -> {
                // Both caches take the server's returned status rather than the request that was
                // sent.
                termStatusMap.updateTermStatus(response.value)
                selectionHelper.updateTermStatus(response.value)
                // Used only for the event's shipPeriod, which is an empty string when no sub-term
                // matches.
                val subTerm = response.value.subTerms.firstOrNull { it.subTermID == subTermId }
                logFs(
                    AnalyticEvent.UserEditsWeek(
                        deliveryDayOfWeek = termHelper.deliveryOptions(termId).firstOrNull { it.id == subTermId }?.displayText ?: "",
                        planSize = plan.maxSelections.toString(),
                        previousPlanSize = previousPlan?.maxSelections?.toString() ?: "",
                        shipPeriod = subTerm?.shipPeriod?.toString() ?: "",
                        termId = termId.toString()
                    )
                )
                UpdateResult.Success
            }
            is ApiResult.Failure.HttpFailure -> {
                val message = response.error?.message ?: ""
                // Only this exact message becomes MealUnavalible, which the screen turns into a
                // keep-day-or-skip prompt; every other HTTP message passes through as Error.
                if (message == "MealsUnavailableForShipPeriodOnNewDay") {
                    UpdateResult.MealUnavalible(message)
                } else {
                    UpdateResult.Error(message)
                }
            }
            is ApiResult.Failure -> UpdateResult.Error()
        }
    }

    /**
     * The plan the user is on now, to tell whether a box size would change future weeks too.
     */
    suspend fun currentPlanId(): String? = planHelper.currentPlan()?.id
}
