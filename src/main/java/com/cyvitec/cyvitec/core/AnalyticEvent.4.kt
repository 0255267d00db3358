package com.cyvitec.cyvitec.core

/**
 * Each subclass passes a fixed name, so every instance of one type reports the same name. Being
 * sealed, a when over events can be exhaustive without an else branch.
 */
sealed class AnalyticEvent(val name: String) {
    data class BeginsMealSelection(val termId: String) : AnalyticEvent("begins_meal_selection")
    data class FinishesMealSelection(val termId: String) : AnalyticEvent("finishes_meal_selection")
    /**
     * Count, diff and max are strings, so callers convert the numbers before building the event.
     */
    data class ModifyMealSelection(val mealId: String, val mealSelectionCount: String, val mealSelectionDiff: String, val mealSelectionMax: String, val termId: String) : AnalyticEvent("modify_meal_selection")
    data class ModifiedMealSelectionMealsYouLoved(val mealId: String, val mealSelectionCount: String, val mealSelectionDiff: String, val mealSelectionMax: String) : AnalyticEvent("modified_meal_selection_meals_you_loved")

    /**
     * A data object is a single instance with no properties, so equal only to itself.
     */
    data object ManageDeliveries : AnalyticEvent("manage_deliveries")

    data object InitiateChat : AnalyticEvent("initiate_chat")

    data object ForcedUpgradePromptShown : AnalyticEvent(("forced_upgrade_prompt_shown"))

    data class ChangeOven(val error: String?, val terminalError: String?) : AnalyticEvent("change_oven")

    data object AddFirstMealFeature : AnalyticEvent("add_first_meal_feature")
    data object LoginFailed : AnalyticEvent(("login_failed"))
    data object GuestEntry : AnalyticEvent("guest_entry")

    data object ContinuesWithoutNotifications : AnalyticEvent("continues_without_notifications")

    data object MarketplaceBannerShown : AnalyticEvent("marketplace_banner_shown")

    data object MarketplaceItemClicked : AnalyticEvent("marketplace_item_clicked")

    data class FirstChefsRecipe(val recipeId: String) : AnalyticEvent("first_chefs_recipe")

    data class MealCookedReviewPrompt(val mealId: String) : AnalyticEvent("meal_cooked_review_prompt")
    data class LeveratorActionTapped(val leveratorActionId: String, val leveratorActionTitle: String, val leveratorId: String) : AnalyticEvent("leverator_action_tapped")
}
