/*
 * Holds one subterm's shipping, availability, pricing, marketing, menu and optional coupon data.
 * It implements Parcelable through @Parcelize, so a whole instance can be passed in an Android
 * Parcel.
 */
package com.cyvitec.cyvitec.models.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Subterm (
    val subTermID: String,
    val termID: Int,
    val shipPeriod: Long,
    val deliveryDate: Date,
    val isAvailable: Boolean,
    val isDefaultSubterm: Boolean,
    val subscriptionPricing: OrderDetails?,
    var mealSelectionsPricing: OrderDetails?,
    val specialEvent: String,
    val marketingLeverString: String,
    val marketingLeverColor: String,
    val menus: List<Menu>,
    val mainMenu: Menu,
    val couponCode: CouponCode? = null

) : Parcelable {
    /**
     * Is true only when shipPeriod is exactly 1. A shipPeriod of 0 or 2 gives false.
     */
    fun firstShipPeriod() = this.shipPeriod == 1L
}
