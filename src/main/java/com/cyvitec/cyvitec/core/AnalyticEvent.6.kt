package com.cyvitec.cyvitec.core

// Analytics events. Each one sends its own fixed event name to the base class.
sealed class AnalyticEvent(
    val eventName: String
) {
    /**
     * User taps secondary menu item
     */
    data object OpensSecondaryMenuView : AnalyticEvent(eventName = "opens_secondary_menu_view")

    /** User taps Billing tab in secondary menu screen */
    object OpensBillingTab : AnalyticEvent(eventName = "opens_billing_tab")

    /**
     *  User taps Preference Tab in secondary menu screen
     */
    object OpensPreferenceTab : AnalyticEvent(eventName = "opens_preference_tab")

    /** User taps Billing -> Pause meal plan tab in secondary menu screen */
    data object PausesMealPlan : AnalyticEvent(eventName = "pauses_meal_plan")

    /** User taps Downsell Preference -> Premium Meals */
    data object OpensPremiumMealsPreference : AnalyticEvent(eventName = "opens_premium_meals_preference")

    /** User opens recipes tab */
    data object OpensRecipesTab : AnalyticEvent(eventName = "opens_recipes_tab")

    /** User taps Delivery/Shipping → Delivery & Hold tab in secondary menu screen */
    data object OpensShipping : AnalyticEvent(eventName = "opens_shipping")

    /** User taps Referral tab in secondary menu screen */
    data object OpensReferralScreen : AnalyticEvent(eventName = "opens_referral_screen")

    /** User opens support tab in secondary menu screen */
    data object OpensSupportTab : AnalyticEvent(eventName = "opens_support_tab")

    /** User opens support index screen */
    data object OpensSupportIndex : AnalyticEvent(eventName = "opens_support_index")

    /** User opens support article */
    internal data class OpensSupportArticle(
        val articleTitle: String,
    ) : AnalyticEvent(eventName = "opens_support_article")

    /** User opens See All screen */
    internal data class OpensSeeAll(
      val subMenuId: String
    ) : AnalyticEvent(eventName = "opens_see_all")

    /** User opens an Order Marketplace Button */
    internal data class OrderMarketplaceButton(
        val productId: String,
    ) : AnalyticEvent(eventName = "order_marketplace_button")

    /**
     * Data object with no fields, so every instance is the same value and the event carries only
     * its fixed name. Nothing in it records which order or screen the CTA was tapped on.
     */
    data object OrderContinueCta: AnalyticEvent(eventName = "order_continue_cta")

    /** User taps My orders CTA. */
    data object OrderMyOrdersCta : AnalyticEvent(eventName = "order_my_orders_cta")

    /**
     * User taps the Resume plan CTA.
     */
    internal data class OrderResumePlanCta(val sourceId: String) : AnalyticEvent(eventName = "order_resume_plan_cta")

    /**
     * The disabled and enabled box size cases are told apart only by their event names, so the two
     * names must stay distinct. The box size is kept as a raw String and never checked. Being
     * internal, it can only be built inside this module.
     */
    internal data class OrderUpdateBoxSizeDisabledCta(val boxSize: String): AnalyticEvent(eventName = "order_update_box_size_disabled_cta")

    /**
     * Same shape as the disabled variant. Keep the boxSize field matching across both so the two
     * events carry the same data.
     */
    internal data class OrderUpdateBoxSizeEnabledCta(val boxSize: String): AnalyticEvent(eventName = "order_update_box_size_enabled_cta")

    /**
     * Oven setup prompt appears.
     */
    data object OvenSetupPromptDidAppear: AnalyticEvent(eventName = "oven_setup_prompt_did_appear")

    /**
     * Oven device details screen appears. User taps Launch Tutorial CTA.
     */
    data object OvenDetailsLaunchTutorial: AnalyticEvent(eventName = "oven_details_launch_tutorial")

    /**
     * Permanent uptier home screen appears.
     *
     * @param termId -> The term id shown on the screen.
     */
    internal data class PermanentUptierHomeScreenAppears(val termId: String): AnalyticEvent(eventName = "permanent_uptier_home_screen_appears")

}
