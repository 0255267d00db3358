/*
 * Gates an action behind a premium-meals confirmation. On construction it logs an analytics event,
 * then, in the given scope, either runs the callback at once when premium meals are already
 * allowed or shows a three-button dialog. Both affirmative buttons run the callback, and one of
 * them also saves the preference through the API and refreshes the user.
 */
package com.cyvitec.cyvitec.settings.confirmationdialogs

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.utils.PlanHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PremiumConfirmationDialog(
    context: Context,
    private val v1ApiService: CyvitecApiV1Service,
    private val scope: CoroutineScope,
    private val planHelper: PlanHelper,
    private val currentUser: CurrentUser,
    private val confirmed: () -> Unit,
) {
    init {
        logFs(AnalyticEvent.OpensPremiumMealsPreference)
        scope.launch {
            // Comparing with true means a null result also shows the dialog.
            if (planHelper.isPremiumMealsOk() == true) {
                confirmed()
            } else {
                val dialog = MaterialAlertDialogBuilder(context)
                    .setTitle(context.getString(R.string.premium_confirmation_title))
                    .setMessage(context.getString(R.string.premium_confirmation_message))
                    .setPositiveButton(context.getString(R.string.premium_confirmation_yes_and_dont_warn)) { _, _ ->
                        savePref()
                        // savePref launches its own coroutine, so confirmed runs before the save
                        // completes.
                        confirmed()
                    }
                    .setNegativeButton(context.getString(R.string.premium_confirmation_yes)) { _, _ ->
                        confirmed()
                    }
                    .setNeutralButton(context.getString(R.string.cancel)) { _, _ -> }
                    .show()
                dialog.styleButtons()
            }
        }
    }

    private fun savePref() = scope.launch {
        val newPrefs = planHelper.currentSubsciptionPrefs()
            .copy(premiumMealsOk = true)

        // The non-null assertion throws inside the coroutine if no current user is set.
        val result = v1ApiService.updateSubscriptionPreferences(currentUser.get()!!.userId, newPrefs)
        // Any non-success result is dropped silently, with no event and no refresh.
        if (result is ApiResult.Success) {
            logFs(AnalyticEvent.ChangesPremiumPreference)
            currentUser.globalUserUpdate()
        }
    }

}
