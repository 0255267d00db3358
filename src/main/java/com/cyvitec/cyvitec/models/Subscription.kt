/*
 * Subscription state read by Gson, with JSON key isCommitment mapped to commitment; two derived
 * flags classify the status.
 */
package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName

data class Subscription(
    val status: String?,
    val customerID: String,
    val subscriptionType: SubscriptionType?,
    val commitment_details: Commitment?,
    val isDouble: Boolean,
    val isDoNotReplace: Boolean? = null,
    val defaultShipPeriod: Int,
    val isPremiumMealsOk: Boolean?,
    val hasBlackSheetTray: Boolean?,
    val autofillSurchargeOK: Boolean?,
    val autofillBreakfastOK: Boolean?,
    @SerializedName("isCommitment") val commitment: Boolean
) {
    /**
     * The match ignores case, and a null status counts as inactive.
     */
    val active: Boolean get() = status?.lowercase() == "active"
    /**
     * Paused means not active but still holding a non-blank type ID; a null type or ID gives
     * false.
     */
    val isPaused: Boolean get() = !active && subscriptionType?.id?.isNotBlank() == true
}
