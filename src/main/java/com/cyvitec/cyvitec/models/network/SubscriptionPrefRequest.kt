/*
 * Carries subscription preferences; the four nullable flags have no defaults, so callers must pass
 * null explicitly to leave one unset.
 */
package com.cyvitec.cyvitec.models.network

data class SubscriptionPrefRequest
        (
        val single: Boolean,
        val doNotReplace: Boolean,
        val defaultShipPeriod: Int,
        val premiumMealsOk: Boolean?,
        val hasBlackSheetTray: Boolean?,
        val autofillBreakfastOK: Boolean?,
        val autofillSurchargeOK: Boolean?)
