package com.cyvitec.cyvitec.core

/**
 * The name string, not the Kotlin type name, identifies the event, so editing a string produces a
 * separate event. Being sealed, every subclass must be covered by a `when` that handles all
 * events.
 */
sealed class AnalyticEvent(val name: String) {
    // Signups
    data object SignupStartStandard : AnalyticEvent("signup_start_standard")
    data object SignupCompleteStarter : AnalyticEvent("signup_complete_starter")

    // Taps
    data object TapsSignUpReactivate : AnalyticEvent("taps_sign_up_reactivate")
    data object TapsPauseMealPlan : AnalyticEvent("taps_pause_meal_plan")
    /**
     * Both order sizes are plain strings and are passed on unchecked.
     */
    data class TapsPermanentUptierHomeScreen(
        val newOrderSize: String,
        val originalOrderSize: String,
        val termId: String,
    ) : AnalyticEvent("taps_permanent_uptier_home_screen")
    data object TapsShareCode : AnalyticEvent("taps_share_code")
    data class TapsIngredient(
        val ingredientId: String,
    ) : AnalyticEvent("taps_ingredient")

    // Tutorial Prescribe events
    data class TutorialShown(val tutorialId: String) : AnalyticEvent("tutorial_shown")
    /**
     * Each tutorial event carries only the tutorial id.
     */
    data class TutorialDismissed(val tutorialId: String) : AnalyticEvent("tutorial_dismissed")
    data class TutorialActionTapped(val tutorialId: String) : AnalyticEvent("tutorial_action_tapped")
    data class TutorialRemindLater(val tutorialId: String) : AnalyticEvent("tutorial_remind_later")
    data class TutorialDone(val tutorialId: String) : AnalyticEvent("tutorial_done")

    // Welcome
    data object TapsTryMealsBanner : AnalyticEvent("taps_try_meals_banner")
    data object TapsReviewAnotherMeal : AnalyticEvent("taps_review_another_meal")

    // WiFi Connection
    data object UnsuccessfulConnection : AnalyticEvent("unsuccessful_connection")

    // User
    data object UserConfirmedGfci : AnalyticEvent("user_confirmed_GFCI")
    data object UserEditsPlan : AnalyticEvent("user_edits_plan")
    data object UserConfirmedUpsell : AnalyticEvent("user_confirmed_upsell")
    data class UnskipsWeek(
        val sourceId: String,
        val termId: String,
    ) : AnalyticEvent("unskips_week")
}
