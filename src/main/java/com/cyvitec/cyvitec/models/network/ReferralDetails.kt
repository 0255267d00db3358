/*
 * Groups five non-null text fields, one of them a list of messages; none has a default, so every
 * value must be passed.
 */
package com.cyvitec.cyvitec.models.network

data class ReferralDetails(
        val nav_subtitle: String,
        val referral_main_title: String,
        val referral_main_subtitle: String,
        val share_dialog_suffix: String,
        val share_dialog_messages: List<String>
)
