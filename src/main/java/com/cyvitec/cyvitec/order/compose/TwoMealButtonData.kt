/*
 * Holds the display data for one meal button: a required title plus an optional icon URL and an
 * optional surcharge text.
 */
package com.cyvitec.cyvitec.order.compose

data class TwoMealButtonData(
    val title: String,
    val iconUrl: String? = null,
    val surchargeText: String? = null,
)
