/*
 * Holds a user's account data deserialized with Gson, where the JSON key "id" fills userId.
 * Computed properties read through to the nested UserInfo and Subscription instead of storing
 * copies, and cent amounts go through centsToCurrencyStringNoFree for display.
 */
package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName
import com.cyvitec.cyvitec.core.utils.centsToCurrencyStringNoFree

data class User (
        @SerializedName("id") val userId: Int,
        val shippingAddresses: List<Address>?,
        val subscription: Subscription,
        val productPurchases: List<Product>?,
        val estimatedDeliveryDays: Int?,
        val cashCents: Long,
        val discountCents: Long,
        val info: UserInfo,
        val referralCode: ReferralCode
) {

    /**
     * Picks the first address flagged isDefault; null when the list is null or no address is
     * flagged.
     */
    val shippingAddress: Address?
        get() = shippingAddresses?.firstOrNull { it.isDefault }

    val email: String
        get() = info.email

    val name: String
        get() = info.name

    private val fcmTokens: Map<String, String>
        get() = info.fcmTokens ?: emptyMap()

    /**
     * Keeps only the token values and drops their keys; empty when info.fcmTokens is null.
     */
    val fcmTokens_2: List<String>
        get() = fcmTokens.values.toList()

    val isQAModeEnabled: Boolean
        get() = info.qaModeEnabled

    val referralURLString: String
        get() = "https://shop.example/referral/${this.referralCode.code}"

    val customerId: String
        get() = this.subscription.customerID

    fun giftCardBalanceDisplayString(): String = cashCents.centsToCurrencyStringNoFree()

    // FCM tokens merged with push tokens; push tokens win on key clashes
    val allTokens: Map<String, String>
        get() = ((info.fcmTokens ?: emptyMap()) + (info.pushTokens ?: emptyMap()))

    fun userHasDiscounts(): Boolean = (discountCents + cashCents) > 0

    /**
     * Adds discount and gift card cash before formatting, e.g. 250 + 100 gives 350 cents.
     */
    fun totalOffOrder(): String = (discountCents + cashCents).centsToCurrencyStringNoFree()
}
