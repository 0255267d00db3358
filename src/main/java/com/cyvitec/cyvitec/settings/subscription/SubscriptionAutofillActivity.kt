/*
 * Lets the user view and change three subscription autofill choices: paired or single meals,
 * breakfast, and surcharged meals. onCreate checks the radio buttons from PlanHelper values inside
 * a coroutine, and the update button calls updatePrefs. updatePrefs reads the three radio groups
 * back, merges them into the current subscription preferences and sends them to the API. On
 * success the user data is refreshed and the screen closes; on failure an error shows and the
 * screen stays open.
 */
package com.cyvitec.cyvitec.settings.subscription

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivitySubscriptionAutofillBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SubscriptionAutofillActivity : Hilt_SubscriptionAutofillActivity(R.layout.activity_subscription_autofill) {

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var v1ApiService: CyvitecApiV1Service

    @Inject
    lateinit var planHelper: PlanHelper

    @Inject
    lateinit var currentUser: CurrentUser

    private val viewBinding by viewBinding(ActivitySubscriptionAutofillBinding::bind)


    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects the lateinit fields during super.onCreate, so they can only be used after
        // this call.
        super.onCreate(savedInstanceState)

        viewBinding.root.fsUnMask()
        this.setupActionBar(viewBinding.autofillToolBar, getString(R.string.subscription_settings_autofill))

        lifecycleScope.launch {

            // doubleFill has no null case, so one of the two meal options always ends up checked.
            planHelper.doubleFill().let { isDoubleFill ->
                if (isDoubleFill) viewBinding.autoFillPairedMeals.isChecked = true
                else viewBinding.autofillSingleMeals.isChecked = true
            }

            planHelper.breakfastAutofill().let { isBreakfast ->
                when (isBreakfast) {
                    true -> viewBinding.breakfastYes.isChecked = true
                    false -> viewBinding.breakfastNo.isChecked = true
                    // A null value leaves both buttons unchecked, which updatePrefs later reads as
                    // -1 and sends as null.
                    null -> {}
                }
            }

            planHelper.surchargedAutofill().let { isSurcharaged ->
                when (isSurcharaged) {
                    true -> viewBinding.surchargeYes.isChecked = true
                    false -> viewBinding.surchargeNo.isChecked = true
                    null -> {}
                }
            }

        }

        viewBinding.updateButton.init(
            ButtonData(
                text = getString(R.string.update_your_meal_plan_settings),
                onClick = ::updatePrefs
            )
        )

    }

    private fun updatePrefs() = lifecycleScope.launch {


        val dialog = indeterminateProgressDialog("Setting preferences...")
        dialog.show()

        var singlePrefOn = false
        // Any other state, including no selection, counts as paired meals and sends single =
        // false.
        if (viewBinding.autoFillOptionsGroup.checkedRadioButtonId == viewBinding.autofillSingleMeals.id) singlePrefOn =
            true

        // No selection in a group leaves that preference unset
        val breakfastPref: Boolean? = when (viewBinding.autoFillBreakfastGroup.checkedRadioButtonId) {
            -1 -> null
            viewBinding.breakfastYes.id -> true
            else -> false
        }

        val surchargePref: Boolean? = when (viewBinding.surchargedOptionsGroup.checkedRadioButtonId) {
            -1 -> null
            viewBinding.surchargeYes.id -> true
            else -> false
        }

        // copy keeps every other field of the current preferences and replaces only the three
        // autofill fields.
        val body = planHelper.currentSubsciptionPrefs().copy(
            single = singlePrefOn,
            autofillBreakfastOK = breakfastPref,
            autofillSurchargeOK = surchargePref
        )

        val networkResponse = v1ApiService.updateSubscriptionPreferences(cyvitecPreferences.userId(), body)

        // The dialog is dismissed in both branches, so it never stays on screen after the request
        // returns.
        if (networkResponse is ApiResult.Success) {
            // The user data is refreshed only after the server has accepted the change, and then
            // the screen closes.
            currentUser.globalUserUpdate()
            dialog.dismiss()
            finish()
        } else if (networkResponse is ApiResult.Failure) {
            dialog.dismiss()
            // The activity stays open on failure, keeping the user's selections so they can tap
            // update again.
            showSimpleError(R.string.premium_confirmation_save_error)
        }

    }
}
