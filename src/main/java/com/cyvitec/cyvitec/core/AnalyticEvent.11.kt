package com.cyvitec.cyvitec.core

/**
 * Being sealed, subclasses can only be declared in this package and module, so a when over an
 * event can be exhaustive. The name passed up is the event string, fixed by each subclass.
 */
sealed class AnalyticEvent(val name: String) {
    /**
     * Equality and hashCode cover only category, since name is fixed for this class.
     */
    data class UserRegistered(val category: String) :
        AnalyticEvent("user_registered")

    /**
     * A plain object, not a data object, so its toString is the default class name and hash. Read
     * name when a stable label is needed.
     */
    object UserEditsOrder : AnalyticEvent("user_edits_order")

    object UserDeletesOrder : AnalyticEvent("user_deletes_order")

    data object UserRegisterEnteredFirstName :
        AnalyticEvent("user_register_entered_first_name")

    data object UserRegisterEnteredLastName :
        AnalyticEvent("user_register_entered_last_name")

    data object UserRegisterEnteredEmail :
        AnalyticEvent("user_register_entered_email")

    data object UserRegisterEnteredPassword :
        AnalyticEvent("user_register_entered_password")

    data object UserRegisterEnteredConfirmPassword :
        AnalyticEvent("user_register_entered_confirm_password")

    data object UserSubmitRegistration : AnalyticEvent("user_submit_registration")

    data object UserRegisterDoneName : AnalyticEvent("user_register_done_name")

    data class UserExitsRegisterFlow(
        val createStep: String
    ) : AnalyticEvent("user_exits_register_flow")

    data class UserEditsWeek(
        val deliveryDayOfWeek: String,
        val planSize: String,
        val previousPlanSize: String,
        val shipPeriod: String,
        val termId: String
    ) : AnalyticEvent("user_edits_week")

    object UserClosesQuantityButtonGroup :
        AnalyticEvent("user_closes_quantity_button_group")

    data object UserLoggedIn : AnalyticEvent("user_logged_in")

    data object UserLoggedOut : AnalyticEvent("user_logged_out")

    data object UserSentReferralByEmail :
        AnalyticEvent("user_sent_referral_by_email")

    data class UserTapsRateMeal(val mealId: String) :
        AnalyticEvent("user_taps_rate_meal")

    data class ViewSummary(val sourceId: String) :
            AnalyticEvent("view_summary")

    data object ViewsPauseConfirmationRequest :
        AnalyticEvent("views_pause_confirmation_request")

    data object ViewsCancelConfirmationRequest :
        AnalyticEvent("views_cancel_confirmation_request")

    data object ViewedPostPurchaseSurvey : AnalyticEvent("viewed_post_purchase_survey")

    data object ViewedMenuMarketplacePrompt : AnalyticEvent("viewed_menu_marketplace_prompt")
}
