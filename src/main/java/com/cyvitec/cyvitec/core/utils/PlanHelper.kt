/*
 * Reads the signed-in user's plan subscription from CurrentUser and turns it into flags, prices,
 * preference requests and ship-period choices, and fetches the subscription type list from
 * V1CacheApiService. Every accessor calls currentUser.get() again instead of caching, so results
 * follow the current user state. A missing user or subscription yields false, null, 0, "N/A" or an
 * empty list, depending on the method.
 */
package com.cyvitec.cyvitec.core.utils

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.models.ShipPeriodInfo
import com.cyvitec.cyvitec.models.SubscriptionType
import com.cyvitec.cyvitec.models.SubscriptionTypeResponse
import com.cyvitec.cyvitec.models.network.SubscriptionPrefRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlanHelper @Inject constructor(
    private val currentUser: CurrentUser,
    private val v1CacheApiService: V1CacheApiService
) {

    suspend fun isPaused(): Boolean {
        return (planSubscription()?.isPaused == true)
    }

    suspend fun active(): Boolean {
        return (planSubscription()?.active == true)
    }

    suspend fun maxPlanSelections(): Int {
        return planSubscription()?.subscriptionType?.maxSelections ?: 0
    }

    private suspend fun planSubscription() = currentUser.get()?.subscription

    suspend fun currentPlan() = planSubscription()?.subscriptionType

    suspend fun planFullPriceCents() = currentPlan()?.fullPriceCents

    suspend fun planForSubscriptionId(subscriptionId: String) =
        allSubscriptions().firstOrNull { it.id == subscriptionId }

    /**
     * Any non-success result or a null subscription_types list becomes an empty list, so
     * planForSubscriptionId treats a failed request the same as an unknown id.
     */
    suspend fun allSubscriptions(): List<SubscriptionType> {
        return currentUser.get()?.let {
            val res = v1CacheApiService.getSubscriptionTypes(userId = it.userId)

            if (res !is ApiResult.Success<SubscriptionTypeResponse> ||
                res.value.subscription_types == null
            ) {
                return emptyList()
            } else {
                return res.value.subscription_types!!
            }
        } ?: return emptyList()
    }

    suspend fun doubleFill() = (planSubscription()?.isDouble == true)

    suspend fun surchargedAutofill() = planSubscription()?.autofillSurchargeOK

    suspend fun breakfastAutofill() = planSubscription()?.autofillBreakfastOK

    suspend fun isPremiumMealsOk() = planSubscription()?.isPremiumMealsOk

    suspend fun hasBlackSheetTray() = planSubscription()?.hasBlackSheetTray

    /**
     * An unset preference reads as false here; setDoNotReplace is the way to tell unset apart from
     * false.
     */
    suspend fun doNotReplaceMeals() = planSubscription()?.isDoNotReplace ?: false

    // True when the do-not-replace preference has been set at all
    suspend fun setDoNotReplace() = (planSubscription()?.isDoNotReplace != null)

    /**
     * Each field reads the subscription through its own call. With no subscription, single becomes
     * true, doNotReplace false and defaultShipPeriod 1, while the remaining fields stay null.
     */
    suspend fun currentSubsciptionPrefs(): SubscriptionPrefRequest {
        return SubscriptionPrefRequest(
            single = !doubleFill(),
            doNotReplace = doNotReplaceMeals(),
            defaultShipPeriod = deliverySelection(),
            premiumMealsOk = isPremiumMealsOk(),
            hasBlackSheetTray = hasBlackSheetTray(),
            autofillBreakfastOK = breakfastAutofill(),
            autofillSurchargeOK = surchargedAutofill()
        )
    }

    suspend fun committed() = (planSubscription()?.commitment == true)

    private suspend fun deliverySelection() = planSubscription()?.defaultShipPeriod ?: 1

    /**
     * Walks the available periods in id order and returns the first whose id, converted to Int,
     * equals the subscription's defaultShipPeriod. For example, with ids 1 and 3 and a default of
     * 3, it returns the second entry; with no subscription it returns null.
     */
    suspend fun defaultShipPeriod(): ShipPeriodInfo? {
        shipPeriods().forEach { info ->
            planSubscription()?.let {
                if (info.id.toInt() == it.defaultShipPeriod) {
                    return info
                }
            }
        }
        return null
    }

    suspend fun defaultDeliveryDayId(): String {
        // Falls back to "1" when no period matches, the same default that deliverySelection uses.
        return defaultShipPeriod()?.shipPeriod?.let { "$it" } ?: "1"
    }

    suspend fun shipPeriods(): List<ShipPeriodInfo> {
        return currentUser.get()?.shippingAddress?.shipPeriodInfo
            ?.filter { it.isAvailable }
            ?.sortedBy { it.id }
            ?: emptyList()
    }

    private suspend fun shippingCentsForPlan() = currentPlan()?.shippingCents ?: 0

    /**
     * Full price 5999 plus shipping 999 gives 6998 cents before formatting. A plan with no full
     * price shows "N/A", while missing shipping counts as 0.
     */
    suspend fun planBaseTotalFormatted() =
        planFullPriceCents()?.let { fullPrice -> (fullPrice + shippingCentsForPlan()).centsToCurrencyString() }
            ?: "N/A"

    suspend fun currentPlanShippinPrice() = currentPlan()?.formattedShippinPrice() ?: "N/A"
}
