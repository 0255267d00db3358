package com.cyvitec.cyvitec.core

/**
 * Each subclass fixes the key passed as name, except DynamicAnalytic, which takes it at runtime.
 * Because the class is sealed, a when over AnalyticEvent can be exhaustive.
 */
sealed class AnalyticEvent(val name: String) {

    // MARK: Dynamic Key Event
    data class DynamicAnalytic(val _name: String) : AnalyticEvent(_name)

    /**
     * Events with no parameters are data objects, so there is one shared instance per event.
     */
    data object TappedExitConfirmMealSelection : AnalyticEvent("tapped_exit_confirm_meal_selection")

    data object TappedConfirmMealSelection : AnalyticEvent("tapped_confirm_meal_selection")

    data class IsAbleToTapConfirmMealSelection(val isAbleToTapConfirm: String) : AnalyticEvent("is_able_to_tap_confirm_meal_selection")

    /**
     * Same fields as VisitsMenu; only the key differs. Counts arrive as strings, already formatted
     * by callers.
     */
    data class ExitsMenu(val mealSelectionCount: String, val mealSelectionMax: String, val termId: String) : AnalyticEvent("exits_menu")

    data class TapppedFilterTrayPaginationDot(val filterName: String) : AnalyticEvent("tapped_filter_tray_pagination_dot")

    data class VisitsMenu(val mealSelectionCount: String, val mealSelectionMax: String, val termId: String) : AnalyticEvent("visits_menu")

    data class EnablesFilter(val filterId: String) : AnalyticEvent("enables_filter")

    data class DisablesFilter(val filterId: String) : AnalyticEvent("disables_filter")

    data class DidTapMealIncrement(val mealId: String, val termId: String) : AnalyticEvent("did_tap_meal_increment")

    data class DidTapMealDecrement(val mealId: String, val termId: String) : AnalyticEvent("did_tap_meal_decrement")

    data class DidTapCustomizeItArrowLeft(val mealId: String, val termId: String) : AnalyticEvent("did_tap_customize_it_arrow_left")

    data class DidTapCustomizeItArrowRight(val mealId: String, val termId: String) : AnalyticEvent("did_tap_customize_it_arrow_right")

    data class DidModifyHiddenMealSelection(val mealId: String, val termId: String) : AnalyticEvent("did_modify_hidden_meal_selection")

    data class FavoritesChefsRecipe(val recipeId: String) : AnalyticEvent("favorites_chefs_recipe")

    data object UnfavoritesChefsRecipe : AnalyticEvent("unfavorites_chefs_recipe")

    data object DuplicatesRecipe : AnalyticEvent("duplicates_recipe")

    data object DismissedScannedItem : AnalyticEvent("dismissed_scanned_item")
}
