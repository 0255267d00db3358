/*
 * Immutable pairing of a referral code string with its type label.
 */
package com.cyvitec.cyvitec.models

data class ReferralCode(
    val code: String,
    val type: String
)
