/*
 * Holds a purchase's user and notes plus optional codes, which default to empty strings, with
 * affirmOder defaulting to false.
 */
package com.cyvitec.cyvitec.models.network

data class PurchaseRequest(val userId: Int, val notes: String, val couponCode: String = "",
                           val referralCode: String = "", val affirmOder: Boolean = false,
                           val giftCardRedeemCode: String = "",
                           val subscriptionTypeID: String = "")
