package com.cyvitec.cyvitec.settings.subscription

import android.app.ProgressDialog
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.models.SubscribeRequest
import com.cyvitec.cyvitec.models.SubscriptionType

class ResumeSubscriptionWork (
    private val activity: SubscriptionSettingsActivity,
    private val plan: SubscriptionType,
    private val progressDialog: ProgressDialog
) {
    suspend operator fun invoke() {
        val planHelper = activity.planHelper
        // If there is no default ship period, ship period 1 is used.
        val preferredShipPeriod = planHelper.defaultShipPeriod()?.shipPeriod ?: 1
        val subReq = SubscribeRequest(plan.id, preferredShipPeriod)
        when(val subResponse = activity.v1Service.subscribeToPlan(activity.cyvitecPreferences.userId(), subReq)) {
            is ApiResult.Success -> {
                // The user is reloaded before the summary and list refresh. If that reload fails,
                // nothing is refreshed and no error is shown.
                val userUpdate = activity.currentUser.globalUserUpdate()
                if (userUpdate is ApiResult.Success) {
                    logFs(AnalyticEvent.OrderResumePlanCta("meal_plan_settings"))
                    // Refresh
                    activity.viewBinding.subSettingsPlanSummary.refresh(planHelper)
                    activity.setupListAdapter()
                }
            }
            is ApiResult.Failure -> {
                activity.showSimpleError(R.string.resume_week_error)
            }
        }

        // The dialog is dismissed after both success and failure. An exception thrown above would
        // skip this line and leave the dialog open.
        progressDialog.dismiss()
    }
}
