package com.cyvitec.cyvitec.core

/**
 * Sealed, so a when expression over events with no else branch must list every subclass, and
 * adding an event breaks it until handled. The base keeps only name; each subclass holds its own
 * payload fields.
 */
sealed class AnalyticEvent(val name: String) {

    data object PostSignupBreadcrumbsDidAppear : AnalyticEvent(
        name = "post_signup_breadcrumbs_did_appear"
    )

    data class PushPermissionsChanged(val pushPermissions: String) : AnalyticEvent(
        name = "push_permissions_changed"
    )

    data class RatesMenu(
        val rating: String,
        val termId: String
    ) : AnalyticEvent(
        name = "rates_menu"
    )

    data object ReactivateMealPlanFromMealsPage : AnalyticEvent(
        name = "reactivate_meal_plan_from_meals_page"
    )

    data class ReceivesLeverator(val leveratorId: String) : AnalyticEvent(
        name = "receives_leverator"
    )

    data class RedeemsPromo(val codeType: String) : AnalyticEvent(
        name = "redeems_promo"
    )

    data object RemovesPaymentMethod : AnalyticEvent(
        name = "removes_payment_method"
    )

    data class ReportFollowUp(
        val comment: String,
        val issueId: String,
        val mealId: String,
        val specificIssueId: String,
        val termId: String
    ) : AnalyticEvent(
        name = "report_follow_up"
    )

    data class ReportIssue(val issueId: String) : AnalyticEvent(
        name = "report_issue"
    )

    /**
     * This has the same fields as ReportFollowUp but is a separate type with its own name, so the
     * two are never equal.
     */
    data class ReportStartChat(
        val comment: String,
        val issueId: String,
        val mealId: String,
        val specificIssueId: String,
        val termId: String
    ) : AnalyticEvent(
        name = "report_start_chat"
    )

    data object ResetPasswordAttempt : AnalyticEvent(
        name = "reset_password_attempt"
    )

    data object ResetPasswordFailed : AnalyticEvent(
        name = "reset_password_failed"
    )

    data object ResetPasswordSuccessful : AnalyticEvent(
        name = "reset_password_successful"
    )

    data object ResetsFilters : AnalyticEvent(
        name = "resets_filters"
    )


}
