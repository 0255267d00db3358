/*
 * Manages a user's meal choices for one term: adding, removing and swapping meals, and moving to a
 * larger plan when the chosen meals exceed the current limit. Each public method first checks
 * whether the term can still change (order-by date, skip, pause). It then either records the
 * choice only locally in selectionHelper, or calls the v1 API and, on success, pushes the returned
 * selection and term status into both selectionHelper and termStatusMap so the two stay in step.
 * Outcomes come back as SelectionStatus values, not exceptions. Extras held locally by addMeal are
 * later sent to the server by updatePlanAndSubmit once the plan has grown.
 */
package com.cyvitec.cyvitec.order.helpers

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.network.CreateMealselection
import com.cyvitec.cyvitec.models.network.HttpError
import com.cyvitec.cyvitec.models.network.MealSelectionsItem
import com.cyvitec.cyvitec.models.network.SwapMealSelections
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import com.cyvitec.cyvitec.models.network.UserTermStatus

/**
 * The order-by date check and every ConfirmTerm result use the termStatusesItem given at
 * construction, whatever termId a call passes.
 */
class OrderSelectionUseCase(
    private val termStatusesItem: TermStatusesItem,
    private val v1ApiService: CyvitecApiV1Service,
    private val selectionHelper: SelectionHelper,
    private val termStatusMap: TermStatusUsecase,
    private val termHelper: TermHelper,
    private val planHelper: PlanHelper,
    private val cyvitecPreferences: CyvitecPreferences
) {

    /**
     * Outcome of every public operation. ExtraMeals carries the meals held only locally above the
     * plan limit. ConfirmTerm signals that the selections have reached the plan maximum.
     */
    sealed class SelectionStatus {
        data class ExtraMeals(val mealIds: List<Int>, val termId: Int) : SelectionStatus()
        data class ConfirmTerm(val termStatusesItem: TermStatusesItem) : SelectionStatus()
        data class SelectionConfirmed(val mealId: Int, var termId: Int) : SelectionStatus()
        object SelectionNotMade : SelectionStatus()
        object SoldOut : SelectionStatus()
        object IncreasePlanError : SelectionStatus()
        object CanNotPerform : SelectionStatus()
        object RequestError : SelectionStatus()
        object Offline : SelectionStatus()
    }

    /**
     * Moves the term to the next plan and then submits every locally held extra meal as a real
     * server selection. It returns IncreasePlanError if there is no next plan or if the term
     * status call fails; in that case no extras are sent.
     */
    suspend fun updatePlanAndSubmit(termId: Int): SelectionStatus {
        val subTermId = termHelper.subTermIdForTerm(termId)
        val nextPlan = termHelper.nextPlanForTerm(termId) ?: return SelectionStatus.IncreasePlanError

        logFs(AnalyticEvent.OrderUpdateBoxSizeEnabledCta(nextPlan.toString()))

        val userTermStatus = UserTermStatus(
            termid = termId,
            userid = cyvitecPreferences.userId(),
            subscriptionTypeID = nextPlan.id,
            subTermID = subTermId
        )
        // The extras are copied into a new list before clearExtrasForTerm runs on success, so the
        // loop below still has them to submit.
        val extraMeals = selectionHelper.extraSelectionsForTerm(termId).toList()

        // An existing term status id means the status is updated in place; a blank id means a new
        // status is created.
        val userTermStatusResult = if (termHelper.termStatusIdForTerm(termId).isNotBlank()) {
            v1ApiService.updateUserTermStatus(
                cyvitecPreferences.userId(),
                termHelper.termStatusIdForTerm(termId),
                userTermStatus
            )
        } else {
            v1ApiService.createUserTermStatus(cyvitecPreferences.userId(), userTermStatus)
        }
        when (userTermStatusResult) {
            is ApiResult.Success -> {
                // Local extras are dropped before replay because each one is added again below
                // through the server path.
                selectionHelper.clearExtrasForTerm(termId, update = false)
                termStatusMap.updateTermStatus(userTermStatusResult.value)
                selectionHelper.updateTermStatus(userTermStatusResult.value)
            }
            is ApiResult.Failure -> return SelectionStatus.IncreasePlanError
        }

        // Any replayed meal whose result is neither SelectionConfirmed nor ConfirmTerm makes the
        // whole call report SelectionNotMade. The loop still submits the remaining meals and
        // nothing is rolled back. For example, with three extras where the second is SoldOut, the
        // first and third are still added.
        var addMealsSelected = true
        extraMeals.forEach { mealId ->
            val mealSelection =
                CreateMealselection(termid = termId, mealid = mealId, userid = cyvitecPreferences.userId())
            val addResult = addMeal(mealSelection, true)
            if (addResult !is SelectionStatus.SelectionConfirmed && addResult !is SelectionStatus.ConfirmTerm) {
                addMealsSelected = false
            }
        }
        return if (addMealsSelected) {
            SelectionStatus.ConfirmTerm(termStatusesItem)
        } else {
            SelectionStatus.SelectionNotMade
        }
    }

    /**
     * Adds one meal. Below the plan maximum it goes to the server; between the current and next
     * plan maximum it is held locally as an extra.
     */
    suspend fun addMeal(termId: Int, mealId: Int, isHiddenMeal: Boolean = false): SelectionStatus {
        return when {
            termStatusesItem.orderByDateIsInThePast() -> SelectionStatus.CanNotPerform
            termHelper.isSkipped(termId) -> SelectionStatus.CanNotPerform
            planHelper.isPaused() -> SelectionStatus.CanNotPerform

            else -> {
                val userId = cyvitecPreferences.userId()
                val maxSelections = termHelper.maxSelections(termId)
                val totalSelections = selectionHelper.totalSelectionQuantity(termId)

                val nextPlan = termHelper.nextPlanForTerm(termId)
                // With no larger plan the next maximum is 0, so any total at or above the current
                // maximum falls into the refusal branch.
                val nextMaxSelections = nextPlan?.maxSelections ?: 0

                // With max 4 and next plan 6: a total of 3 goes to the server; totals of 4 or 5
                // become local extras; a total of 6 returns CanNotPerform.
                when {
                    totalSelections < maxSelections -> {
                        if (isHiddenMeal) {
                            logFs(AnalyticEvent.DidModifyHiddenMealSelection(mealId.toString(), termId.toString()))
                        } else {
                            logFs(AnalyticEvent.DidTapMealIncrement(mealId.toString(), termId.toString()))
                        }
                        val mealSelection = CreateMealselection(mealid = mealId, userid = userId, termid = termId)
                        addMeal(mealSelection)
                    }
                    totalSelections >= nextMaxSelections -> {
                        if (nextMaxSelections == maxSelections) SelectionStatus.CanNotPerform else SelectionStatus.CanNotPerform
                    }

                    else -> {
                        if (isHiddenMeal) {
                            logFs(AnalyticEvent.DidModifyHiddenMealSelection(mealId.toString(), termId.toString()))
                        } else {
                            logFs(AnalyticEvent.DidTapMealIncrement(mealId.toString(), termId.toString()))
                        }
                        // This selection never reaches the API; it lives only in selectionHelper
                        // until updatePlanAndSubmit submits it.
                        val mealSelection =
                            MealSelectionsItem(mealID = mealId, userID = userId, termID = termId)
                        selectionHelper.addSelection(mealSelection)
                        SelectionStatus.ExtraMeals(selectionHelper.extraMeals(termId), termId)
                    }
                }
            }
        }
    }

    /**
     * Server path for adding a meal. It updates the selection and term status caches only on
     * success. isWeekOverWeekChange is passed through to selectionHelper.addSelection.
     */
    private suspend fun addMeal(
        createMealselection: CreateMealselection,
        isWeekOverWeekChange: Boolean = false
    ): SelectionStatus {
        val mealSelectionResult =
            v1ApiService.addMealSelection(cyvitecPreferences.userId(), createMealselection)
        return when (mealSelectionResult) {
            is ApiResult.Success -> {
                selectionHelper.addSelection(mealSelectionResult.value.selection, isWeekOverWeekChange)
                termStatusMap.updateTermStatus(mealSelectionResult.value.termStatus)
                selectionHelper.updateTermStatus(mealSelectionResult.value.termStatus)
                val totalSelections = selectionHelper.totalSelectionQuantity(createMealselection.termid)
                val maxSelections = termHelper.maxSelections(createMealselection.termid)
                // ConfirmTerm only when the total equals the maximum exactly. For example, a total
                // of 4 with a maximum of 4 confirms the term, while 3 gives SelectionConfirmed.
                if (totalSelections == maxSelections) {
                    SelectionStatus.ConfirmTerm(termStatusesItem)
                } else {
                    SelectionStatus.SelectionConfirmed(createMealselection.mealid, createMealselection.termid)
                }
            }
            is ApiResult.Failure.HttpFailure -> {
                // An HTTP error whose message is MealSoldOut maps to SoldOut and other HTTP errors
                // map to RequestError. Non-HTTP failures fall to SelectionNotMade.
                val httpError = mealSelectionResult.error as? HttpError
                when (httpError?.message) {
                    "MealSoldOut" -> SelectionStatus.SoldOut
                    else -> SelectionStatus.RequestError
                }
            }
            else -> SelectionStatus.SelectionNotMade
        }
    }

    /**
     * Removing a meal takes precedence over the skip and pause checks that addMeal and swapMeals
     * apply; only the order-by date is checked here.
     */
    suspend fun removeMeal(termId: Int, mealId: Int): SelectionStatus {
        return when {
            termStatusesItem.orderByDateIsInThePast() -> SelectionStatus.CanNotPerform
            selectionHelper.canRemove(termStatusesItem.termID, mealId).not() -> SelectionStatus.SelectionNotMade
            else -> {

                // removeSelection returns which server selection to delete and which, if any, to
                // add back. A null result means nothing was removed.
                val mealPair =
                    selectionHelper.removeSelection(termStatusesItem.termID, mealId)
                        ?: return SelectionStatus.SelectionNotMade

                logFs(AnalyticEvent.DidTapMealDecrement(mealId.toString(), termId.toString()))

                // With no server selection to delete, only a local extra was dropped, so no API
                // call is made.
                if (mealPair.remove == null) {
                    SelectionStatus.ExtraMeals(selectionHelper.extraMeals(termId), termId)
                } else {
                    val mealSelectionResult = v1ApiService.deleteMealSelection(mealPair.remove.id, cyvitecPreferences.userId())
                    // The add-back counts as successful only when it returns SelectionConfirmed; a
                    // ConfirmTerm result counts as failure. When there is nothing to add back, the
                    // value is true.
                    val addMealSuccess = mealPair.add?.let {
                        addMeal(mealPair.add) is SelectionStatus.SelectionConfirmed
                    } ?: true
                    if (mealSelectionResult is ApiResult.Success) {
                        // Pricing is refreshed whenever the delete succeeds, even if the add-back
                        // then fails.
                        termHelper.updatePricingForTerm(termId, mealSelectionResult.value.mealSelectionsPricing)
                    }
                    return if (mealSelectionResult is ApiResult.Success && addMealSuccess) {
                        SelectionStatus.SelectionConfirmed(mealId, termId)
                    } else {
                        SelectionStatus.SelectionNotMade
                    }
                }
            }
        }
    }

    /**
     * Swaps mealId for mealOption. Whether the server is involved depends on whether either meal
     * is a plan selection and whether the term is over its maximum.
     */
    suspend fun swapMeals(termId: Int, mealId: Int, mealOption: Int, addExtraMeal: Boolean): SelectionStatus {
        return when {
            termStatusesItem.orderByDateIsInThePast() -> SelectionStatus.CanNotPerform
            termHelper.isSkipped(termId) -> SelectionStatus.CanNotPerform
            planHelper.isPaused() -> SelectionStatus.CanNotPerform

            else -> {
                val maxSelections = termHelper.maxSelections(termId)
                val totalSelectionQuantity = selectionHelper.totalSelectionQuantity(termId)
                // The term counts as touching a plan meal if either meal has a plan selection
                // count above zero.
                val isPlanMeal =
                    selectionHelper.getPlanSelectionCountForMeal(termId, mealId) +
                            selectionHelper.getPlanSelectionCountForMeal(termId, mealOption) > 0

                // With max 4 and total 5, a plan meal is swapped on the server but the call still
                // reports ExtraMeals, ignoring the server result. With no plan meal, only the
                // local counts change. At a total of 4 or less, the server result is returned.
                when {
                    isPlanMeal && totalSelectionQuantity > maxSelections -> {
                        swapMealUpdateTermAndSelections(termId, mealId, mealOption, addExtraMeal)
                        SelectionStatus.ExtraMeals(selectionHelper.extraMeals(termId), termId)
                    }
                    totalSelectionQuantity > maxSelections -> {
                        selectionHelper.swapMealCount(mealId, mealOption, termId)
                        SelectionStatus.ExtraMeals(selectionHelper.extraMeals(termId), termId)
                    }
                    else -> swapMealUpdateTermAndSelections(termId, mealId, mealOption, addExtraMeal)
                }
            }
        }
    }

    /**
     * Sends a swap to the server and, on success, mirrors it into the local counts and caches.
     */
    private suspend fun swapMealUpdateTermAndSelections(
        termId: Int,
        mealId: Int,
        mealOption: Int,
        addExtraMeal: Boolean
    ): SelectionStatus {

        // The option meal id is sent only when an extra is being added.
        val mealOptionString = if (addExtraMeal) mealOption.toString() else ""

        val mealSelectionResult = v1ApiService.addMealExtra(
            cyvitecPreferences.userId(),
            termHelper.subTermIdForTerm(termId),
            SwapMealSelections(mealId, mealOptionString)
        )
        return when (mealSelectionResult) {
            is ApiResult.Success -> {
                // Local counts change only after the server accepts the swap, so a failed call
                // leaves them untouched.
                selectionHelper.swapMealCount(mealId, mealOption, termId)
                if (addExtraMeal) {
                    logFs(AnalyticEvent.TappedAddMealExtra(mealOption.toString(), termId.toString()))
                } else {
                    logFs(AnalyticEvent.TappedRemoveMealExtra(mealOption.toString(), termId.toString()))
                }

                // The cached term status for this term is re-read and pushed into both caches. If
                // none is cached, both updates are skipped but SelectionConfirmed is still
                // returned.
                val currentTermStatus = termStatusMap.get(true).get(termId)
                currentTermStatus?.let {
                    termStatusMap.updateTermStatus(it)
                }
                // update our selection answer to reflect the new mealcounts
                currentTermStatus?.let{
                    selectionHelper.updateTermStatus(it)
                }
                SelectionStatus.SelectionConfirmed(mealId, termId)
            }
            is ApiResult.Failure.HttpFailure -> {
                // Same error mapping as the add path: MealSoldOut maps to SoldOut, other HTTP
                // errors to RequestError, and any other failure to SelectionNotMade.
                val httpError = mealSelectionResult.error as? HttpError
                when (httpError?.message) {
                    "MealSoldOut" -> SelectionStatus.SoldOut
                    else -> SelectionStatus.RequestError
                }
            }
            else -> SelectionStatus.SelectionNotMade
        }
    }


}
