/*
 * Holds app configuration: payment key, support options and hours, oven price, SKU and model,
 * minimum Android version, products, referral offer, feature and banner lists, marketplace URL,
 * tab texts and signup path.
 */
package com.cyvitec.cyvitec.models.network

/**
 * default_oven_model is the only parameter with a default, "gen2"; the nullable ones have none and
 * must be passed.
 */
data class MappConfig(
    val stripe_publishable_key: String,
    val enable_chat_support: Boolean,
    val enable_phone_support: Boolean,
    val support_hours: String,
    val oven_price: Int,
    val oven_sku: String,
    val default_oven_model: String = "gen2",
    val min_android_version: Int,
    val cyvitecProducts: List<CyvitecProduct>,
    val order_message: String?,
    val referral_offer: ReferralDetails,
    val enabled_features: List<EnabledFeature>,
    val action_banners: List<ActionBanner>,
    val upsell_banner: UpsellBanner?,
    val marketplace_url: String,
    val secondTabTitle: String?,
    val secondTabSubTitle: String?,
    val secondTabConfigUrl: String?,
    val signupPath: String
)
