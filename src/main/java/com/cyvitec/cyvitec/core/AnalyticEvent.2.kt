package com.cyvitec.cyvitec.core

/**
 * Sealed, so a `when` over AnalyticEvent must cover every subtype, and adding one breaks
 * exhaustive matches until they handle it. The logged name is the constructor string, not the
 * Kotlin name, so renaming a subtype leaves it unchanged.
 */
sealed class AnalyticEvent(val name: String) {
    data object ClosedWebOnboardingModal : AnalyticEvent("closed_web_onboarding_modal")

    data object BuyOvenFlow : AnalyticEvent("buy_oven_flow")

    /**
     * Data classes carry per-event fields, and equality compares them; every instance still shares
     * one name.
     */
    data class CookingRequestedStcgItem(
        val requestText: String,
    ) : AnalyticEvent("cooking_requested_stcg_item")

    data object ClosesMealsYouLoved : AnalyticEvent("closes_meals_you_loved")

    data object CookedCustomCycle : AnalyticEvent("cooked_custom_cycle")

    data object CookedSavedCycle : AnalyticEvent("cooked_saved_cycle")

    data object ChangePaymentMethod : AnalyticEvent("change_payment_method")

    data object ChangeShippingAddress : AnalyticEvent("change_shipping_address")

    data object ChangesWifich : AnalyticEvent("changes_wifich")

    data object DeletesOven : AnalyticEvent("deletes_oven")

    data object ClickedMenuMarketplacePrompt : AnalyticEvent("clicked_menu_marketplace_prompt")

    data object ChangesPremiumPreference : AnalyticEvent("changes_premium_preference")

    data object CancelsMealPlan : AnalyticEvent("cancels_meal_plan")

    data object ClosedPostPurchaseSurvey : AnalyticEvent("closed_post_purchase_survey")

    data object CompletedPostPurchaseSurvey : AnalyticEvent("completed_post_purchase_survey")

    data object DidDisplayConfirmationUpsellBanner : AnalyticEvent("did_display_confirmation_upsell_banner")

    data class CookHistoryReviewPrompt(
        val mealId: String,
    ) : AnalyticEvent("cook_history_review_prompt")

    data class DidExpandCustomizeIt(
        val mealId: String,
        val termId: String,
    ) : AnalyticEvent("did_expand_customize_it")

    data class CooksChefsRecipe(
        val cookButton: String,
    ) : AnalyticEvent("cooks_chefs_recipe")

    data object CookedScannedItem : AnalyticEvent("cooked_scanned_item")

    data object ChangesNotificationSettings : AnalyticEvent("changes_notification_settings")
}
