package com.cyvitec.cyvitec.core

// Analytics events, each sent under its event name.
sealed class AnalyticEvent(
    val name: String,
) {
    /**
     * Data objects print their class name, such as NamesCyvitec, not the event name, so send name
     * rather than toString().
     */
    data object NamesCyvitec : AnalyticEvent(name = "names_cyvitec")

    /**
     * Only productId takes part in equals, hashCode and copy, because name is passed to the
     * superclass rather than declared here.
     */
    data class OpenMarketplaceModal(
        val productId: String,
    ) : AnalyticEvent(
        name = "open_marketplace_modal",
    )

    data object OpenScanner : AnalyticEvent(name = "open_scanner")

    data object OpenSearch : AnalyticEvent(name = "open_search")

    data object OpensAccountScreen : AnalyticEvent(name = "opens_account_screen")

    data object OpensAccountTab : AnalyticEvent(name = "opens_account_tab")

    data object OpensCleanCycleScreen : AnalyticEvent(name = "opens_clean_cycle_screen")

    data object OpensGroceriesTab : AnalyticEvent(name = "opens_groceries_tab")

    data class OpensMealDetail(
        val mealId: String,
        val termId: String,
    ) : AnalyticEvent(
        name = "opens_meal_detail",
    )

    data class OpensMealDetailDisclosureTab(
        val mealDetailSectionId: String,
    ) : AnalyticEvent(
        name = "opens_meal_detail_disclosure_tab",
    )

    data object OpensMealPlanSettings : AnalyticEvent(name = "opens_meal_plan_settings")

    data object OpensMealSubstitutionsPreference : AnalyticEvent(name = "opens_meal_substitutions_preference")

    /**
     * All four fields are strings, so callers convert numbers themselves: with 3 of 5 meals
     * chosen, mealSelectionCount is "3" and mealSelectionMax is "5".
     */
    data class OpensMenu(
        val enabledFilters: String,
        val mealSelectionCount: String,
        val mealSelectionMax: String,
        val termId: String,
    ) : AnalyticEvent(
        name = "opens_menu",
    )

    data object OpensNameScreen : AnalyticEvent(name = "opens_name_screen")

    data object OpensNotificationScreen : AnalyticEvent(name = "opens_notification_screen")

    data object OpensOrderHistory : AnalyticEvent(name = "opens_order_history")

    data object OpensOrderReceipt : AnalyticEvent(name = "opens_order_receipt")

    data object OpensOrderTab : AnalyticEvent(name = "opens_order_tab")

    data object OpensOrderTracking : AnalyticEvent(name = "opens_order_tracking")

    data object OpensOvenScreen : AnalyticEvent(name = "opens_oven_screen")

}
