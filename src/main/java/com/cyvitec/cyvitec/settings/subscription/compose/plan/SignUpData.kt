/*
 * An immutable value holding a subscription id, delivery day and plan summary, with generated
 * equality and copy.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.plan

data class SignUpData(
    val subscriptionId: String,
    val deliveryDay: Int,
    val planSummary: String,
)
