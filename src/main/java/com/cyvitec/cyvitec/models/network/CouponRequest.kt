package com.cyvitec.cyvitec.models.network

/**
 * Body of the coupon call; the SKU goes in the path.
 */
data class CouponRequest(
    val promoCode: String
)
