/*
 * Answers per-term questions about delivery days, meal selection limits, plans, ship periods and
 * meal swaps by looking up the term's status through TermStatusUsecase. When no status exists, or
 * it lacks a value, most lookups fall back to PlanHelper or return an empty or neutral result.
 * Each method fetches the status again rather than keeping it, so the only state held here is the
 * shared date formatter. Delivery dates are shown as a US-English weekday name followed by an
 * unpadded month/day.
 */
package com.cyvitec.cyvitec.core.utils

import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.extension.actualDate
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.models.SubscriptionType
import com.cyvitec.cyvitec.models.network.OrderDetails
import com.cyvitec.cyvitec.models.network.Subterm
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import com.cyvitec.cyvitec.views.DeliveryDay

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TermHelper @Inject constructor(
    private val planHelper: PlanHelper,
    private val termStatusMap: TermStatusUsecase
) {

    private val fullDayFormatter = SimpleDateFormat("EEEE, M/d", Locale.US)

    suspend fun isSkipped(termId: Int): Boolean {
        return getTermStatus(termId)?.isSkipped == true
    }

    suspend fun getTermStatus(termId: Int): TermStatusesItem? {
        return termStatusMap.get(termId)
    }

    /**
     * Only available subterms are offered, ordered by delivery date. A missing status or subterm
     * list gives an empty list.
     */
    suspend fun deliveryOptions(termId: Int): List<DeliveryDay> {
        return getTermStatus(termId)?.subTerms
            ?.filter { it.isAvailable }
            ?.sortedBy { it.deliveryDate }
            ?.map { DeliveryDay(it.subTermID, fullDayFormatter.format(it.deliveryDate.actualDate())) }
            ?: listOf()
    }

    suspend fun maxSelections(termId: Int): Int {
        // A status limit of 0 counts as unset. For example, a status with maxSelections 0 falls
        // through to the plan whose id matches this term's plan. If no plan matches, the result is
        // 0.
        getTermStatus(termId)?.maxSelections?.takeIf { it != 0 }?.let { return it }

        return planHelper.allSubscriptions().firstOrNull { it.id == planIdForTerm(termId) }?.maxSelections
            ?: 0
    }

    suspend fun planIdForTerm(termId: Int): String? {
        planForTerm(termId)?.let { return it.id }

        return null
    }

    suspend fun nextPlanForTerm(termId: Int): SubscriptionType? {
        return getTermStatus(termId)?.nextLargestSubscriptionType
    }

    /**
     * Picks the largest maxSelections among the given plans, and 0 for an empty list.
     */
    fun absoluteMax(subscriptions: List<SubscriptionType>): Int {
        return subscriptions.maxByOrNull { it.maxSelections }?.maxSelections ?: 0
    }

    /**
     * A plan on the term status wins over the user's current plan.
     */
    suspend fun planForTerm(termId: Int): SubscriptionType? {
        getTermStatus(termId)?.subscriptionType?.let { return it }

        return planHelper.currentPlan()
    }

    /**
     * A status must exist for termId, because the non-null assertions throw NullPointerException
     * otherwise. Without subTermId the result is the term's own delivery day.
     */
    suspend fun deliveryDayForTerm(termId: Int, subTermId: String? = null): Date {
        val itemStatus = getTermStatus(termId)
        return if (subTermId != null) {
            itemStatus!!.deliveryDayForSubTerm(subTermId)
        } else {
            itemStatus!!.deliveryDay
        }

    }

    suspend fun termStatusIdForTerm(termId: Int): String {
        return getTermStatus(termId)?.id ?: ""
    }

    internal suspend fun otherDeliveryDayForTerm(termId: Int): String? {
        return otherPeriodForTerm(termId)?.let {
            fullDayFormatter.format(deliveryDayForTerm(termId, it))
        }
    }

    suspend fun otherPeriodForTerm(termId: Int): String? {
        return getTermStatus(termId)?.otherSubTerm?.subTermID
    }

    suspend fun subTermIdForTerm(termId: Int): String {
        return getTermStatus(termId)?.selectedSubTermID ?: ""
    }

    suspend fun subTermForTerm(termId: Int): Subterm? {
        // Matches subterms against the status's selected subterm id, and gives null when none
        // matches.
        return getTermStatus(termId)?.subTerms?.firstOrNull { it.subTermID == subTermIdForTerm(termId) }
    }

    suspend fun isFirstShipPeriod(termId: Int): Boolean {
        getTermStatus(termId)?.let {
            return it.isFirstShipPeriod
        }

        // When there is no status, the default ship period decides. If there is no default ship
        // period either, the result is true.
        return (planHelper.defaultShipPeriod()?.firstShipPeriod() ?: true)
    }

    suspend fun hasMultipleDeliveryDays(termId: Int): Boolean {
        // Counts only available subterms, so a term with one available and one unavailable subterm
        // gives false.
        return deliveryOptions(termId).size > 1
    }

    suspend fun updatePricingForTerm(termId: Int, orderDetails: OrderDetails) {
        // Sets the same OrderDetails on every subterm of the fetched status object, changing it in
        // place.
        getTermStatus(termId)?.subTerms?.forEach { it.mealSelectionsPricing = orderDetails }
    }

    suspend fun planFullPriceCents(): Int? {
        return planHelper.planFullPriceCents()
    }

    suspend fun mealsForTerm(termId: Int): List<MealSummary> {
        return termStatusMap.mealsForTerm(termId)
    }

    suspend fun swapMealsForTerm(termId: Int): List<Int> {
        // Joins the swap ids of every meal swap into one flat list, keeping duplicates.
        return getTermStatus(termId)?.menu?.mealSwaps?.map { it.swapIDs }?.flatten() ?: listOf()
    }

    suspend fun nextTermWithMeals(): TermStatusesItem? {
        // Returns the first term, in the order getAllTermstatus gives, that is ready for view and
        // has meals. It returns null when no term qualifies.
        return termStatusMap.getAllTermstatus().filter { it.readyForView }.firstOrNull { mealsForTerm(it.termID).isNotEmpty() }
    }
}
