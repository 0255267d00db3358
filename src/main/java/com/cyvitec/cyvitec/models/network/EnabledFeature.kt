/*
 * Lists feature flags that Gson maps from their JSON strings through each @SerializedName, so the
 * Kotlin constant names never appear on the wire.
 */
package com.cyvitec.cyvitec.models.network

import com.google.gson.annotations.SerializedName

enum class EnabledFeature {

    @SerializedName("meal_review_prompt")
    MEAL_REVIEW_PROMPT,

    @SerializedName("meal_review_queue")
    MEAL_REVIEW_QUEUE,

    @SerializedName("disable_non_meal_reviews")
    DISABLE_NON_MEAL_REVIEWS,

    /**
     * This wire name is camelCase, unlike the snake_case used by the other values, so it must
     * match that exact spelling.
     */
    @SerializedName("dateFormatterWorkaround")
    DATE_FORMATTER_WORKAROUND,

    @SerializedName("tutorials")
    TUTORIALS,

    @SerializedName("fullstory")
    FULLSTORY,

    @SerializedName("ios_12_support")
    IOS_12_SUPPORT,

    @SerializedName("ios_13_support")
    IOS_13_SUPPORT,

    @SerializedName("app_review_prompt")
    APP_REVIEW_PROMPT,

    @SerializedName("menu_gifs")
    MENU_GIFS,

    @SerializedName("swift_ui_settings")
    SWIFT_UI_SETTINGS,

    @SerializedName("basketvala_prompts")
    BASKETVALA_PROMPTS,
}
