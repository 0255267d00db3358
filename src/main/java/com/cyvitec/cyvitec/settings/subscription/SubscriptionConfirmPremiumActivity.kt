/*
 * Lets the user choose whether premium meals are acceptable and saves that choice to the server.
 * In onCreate, planHelper supplies the stored value, which preselects one of two radio buttons,
 * and only then is the change listener attached. Each later change goes through
 * onSelectionChanged, which sends the full subscription preferences with only premiumMealsOk
 * replaced. On success the user data is refreshed and the screen closes. On failure an error is
 * shown and the screen stays open.
 */
package com.cyvitec.cyvitec.settings.subscription

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivitySubscriptionConfirmPremiumBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SubscriptionConfirmPremiumActivity : Hilt_SubscriptionConfirmPremiumActivity(R.layout.activity_subscription_confirm_premium) {

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var planHelper: PlanHelper

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var v1ApiService: CyvitecApiV1Service

    private val viewBinding by viewBinding(ActivitySubscriptionConfirmPremiumBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.root.fsUnMask()
        logFs(AnalyticEvent.OpensPremiumMealsPreference)

        setupActionBar(
            viewBinding.premiumConfirmToolBar,
            getString(R.string.subscription_settings_premium)
        )

        // The listener is attached only after the initial button is checked, so preselecting the
        // stored value does not itself send an update to the server.
        lifecycleScope.launch {
            // The explicit comparison with true sends both false and null to premiumConfirm, so
            // dontConfirmPremium is the button that stands for premiumMealsOk being true.
            if (planHelper.isPremiumMealsOk() == true) {
                viewBinding.dontConfirmPremium.isChecked = true
            } else {
                viewBinding.premiumConfirm.isChecked = true
            }

            viewBinding.premiumConfirmationGroup.setOnCheckedChangeListener { _, checked ->
                onSelectionChanged(checked)
            }
        }
    }

    /**
     * Every change of the checked button launches its own coroutine in the activity's lifecycle
     * scope, with its own progress dialog.
     */
    private fun onSelectionChanged(checked: Int) = lifecycleScope.launch {
        val progress = indeterminateProgressDialog("Setting preferences...")
        progress.show()

        // This is true only when dontConfirmPremium is the newly checked id, and any other id
        // gives false. For example, checking premiumConfirm sends premiumMealsOk = false.
        val confirm = checked == viewBinding.dontConfirmPremium.id

        // copy keeps every other subscription preference as currently stored and changes only
        // premiumMealsOk.
        val subscriptionPreferenceRequest =
            planHelper.currentSubsciptionPrefs().copy(premiumMealsOk = confirm)

        when (val result =
            v1ApiService.updateSubscriptionPreferences(cyvitecPreferences.userId(),
                                                       subscriptionPreferenceRequest)) {
            is ApiResult.Success -> {
                // globalUserUpdate runs only after the server accepted the change, and it runs
                // before the activity finishes.
                currentUser.globalUserUpdate()
                logFs(AnalyticEvent.ChangesPremiumPreference)
                progress.dismiss()
                finish()
            }

            is ApiResult.Failure -> {
                // The radio group is not reset here, so it keeps showing the choice that was not
                // saved.
                progress.dismiss()
                showSimpleError(R.string.autofil_save_error)
            }
        }
    }
}
