package com.cyvitec.cyvitec.core

// Each nested event type passes its event name to the base constructor.
sealed class AnalyticEvent(
    val name: String,
) {

    /**
     * A data object's toString gives its class name, such as TappedForgotPassword, not the event
     * name; read name when the event string is needed.
     */
    data object TappedForgotPassword : AnalyticEvent("tapped_forgot_password")

    data object TappedMenuCtaGetStarted : AnalyticEvent("tapped_menu_cta_get_started")

    /**
     * Only tabIndex and tabName take part in equals, hashCode and toString, because the inherited
     * name is outside the data class constructor.
     */
    data class TappedOvenSetup(
        val tabIndex: String,
        val tabName: String,
    ) : AnalyticEvent("tapped_oven_setup")

    data class TappedRemoveMealExtra(
        val mealId: String,
        val termId: String,
    ) : AnalyticEvent("tapped_remove_meal_extra")

    data object TappedSetupInstructions : AnalyticEvent("tapped_setup_instructions")

    data object TappedStartCooking : AnalyticEvent("tapped_start_cooking")

    data object TappedUpsellButton : AnalyticEvent("tapped_upsell_button")

    /**
     * Both sizes are Strings, so ordering them compares text: "10" sorts before "9".
     */
    data class TapsApplyToAllOrders(
        val newOrderSize: String,
        val originalOrderSize: String,
        val termId: String,
    ) : AnalyticEvent("taps_apply_to_all_orders")

    data object TapsCancelMealPlan : AnalyticEvent("taps_cancel_meal_plan")

    data class TapsChip(val reviewChipId: String) : AnalyticEvent("taps_chip")

    data object TapsCloseOvenBanner : AnalyticEvent("taps_close_oven_banner")

    data object TapsConnectCyvitec : AnalyticEvent("taps_connect_cyvitec")

    data object TapsDeactivateAccount : AnalyticEvent("taps_deactivate_account")

    data object TapsDeactivateAccountCancel : AnalyticEvent("taps_deactivate_account_cancel")

    data object TapsDeactivateAccountConfirm : AnalyticEvent("taps_deactivate_account_confirm")

    data object TapsDeleteAccount : AnalyticEvent("taps_delete_account")

    data object TapsDeleteAccountCancel : AnalyticEvent("taps_delete_account_cancel")

    data object TapsDeleteAccountConfirm : AnalyticEvent("taps_delete_account_confirm")

    data object TapsFilters : AnalyticEvent("taps_filters")

    data object TapsHomeScreenExploreMenu : AnalyticEvent("taps_home_screen_explore_menu")
}
