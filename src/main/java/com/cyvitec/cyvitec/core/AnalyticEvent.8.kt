package com.cyvitec.cyvitec.core

// A group of nested event types, each passing its event name to the base class. Some are
// singleton objects and some are data classes that carry event properties.
sealed class AnalyticEvent(open val event: String) {
    /**
     * Each data object is one instance with a readable toString.
     */
    data object ReturnsToPrimaryMenuView : AnalyticEvent("returns_to_primary_menu_view")
    data object ShopAllMarketplaceButton : AnalyticEvent("shop_all_marketplace_button")
    /**
     * Generated equality covers sourceId only; the event name is fixed per class.
     */
    data class SkipAdjustCta(val sourceId: String) :
        AnalyticEvent("skip_adjust_cta")
    data class ReviewPromptModalAppears(val mealId: String) :
        AnalyticEvent("review_prompt_modal_appears")
    data class ReviewSubmitted(val mealId: String) :
        AnalyticEvent("review_submitted")

    data object SavedCustomCycle : AnalyticEvent("saved_custom_cycle")
    data object SearchesChefsRecipes : AnalyticEvent("searches_chefs_recipes")

    data object SelectedNetwork : AnalyticEvent("selected_network")
    /**
     * Count, maximum and term are carried as strings, not numbers; the other three scroll events
     * take the same fields and differ only in the name they pass.
     */
    data class ScrollsMenu25(val mealSelectionCount: String, val mealSelectionMax: String, val termId: String) :
        AnalyticEvent(
            "scrolls_menu_25"
        )

    data class ScrollsMenu50(val mealSelectionCount: String, val mealSelectionMax: String, val termId: String) :
        AnalyticEvent(
            "scrolls_menu_50"
        )

    data class ScrollsMenu75(val mealSelectionCount: String, val mealSelectionMax: String, val termId: String) :
        AnalyticEvent(
            "scrolls_menu_75"
        )

    data class ScrollsMenu100(val mealSelectionCount: String, val mealSelectionMax: String, val termId: String) :
        AnalyticEvent(
            "scrolls_menu_100"
        )

}
