/*
 * Holds the preformatted price strings that PriceDetailCard displays.
 */
package com.cyvitec.cyvitec.order.summary

data class PriceDetails(
    val total: String,
    val mealsPrice: String,
    val mealTitle: String,
    val surcharges: String,
    val shipping: String,
)
