/*
 * Lets the user choose whether meals in their subscription may be substituted. It shows the stored
 * choice and saves any change to the server. On create, the stored preference is read through the
 * plan helper and checked in a radio group, and only then is a change listener attached. Each
 * change copies the current subscription prefs with the new flag and sends them with the stored
 * user id. On success it refreshes the user and closes; on failure it shows an error and stays
 * open.
 */
package com.cyvitec.cyvitec.settings.subscription

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivitySubscriptionSubstitutionsBinding
import com.slack.eithernet.ApiResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class SubscriptionSubstitutionsActivity :
    Hilt_SubscriptionSubstitutionsActivity(R.layout.activity_subscription_substitutions) {

    private val viewBinding by viewBinding(ActivitySubscriptionSubstitutionsBinding::bind)

    @Inject
    lateinit var planHelper: PlanHelper

    @Inject
    lateinit var v1ApiService: CyvitecApiV1Service

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var currentUser: CurrentUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logFs(AnalyticEvent.OpensMealSubstitutionsPreference)

        viewBinding.root.fsUnMask()
        setupActionBar(viewBinding.substitutionToolBar, getString(R.string.subscription_settings_subs))

        // Reading the preference and attaching the listener run in the same coroutine, so the
        // listener exists only once the initial check is set.
        lifecycleScope.launch {
            if (planHelper.doNotReplaceMeals()) {
                viewBinding.settingsNoSubstitutionsButton.isChecked = true
            } else {
                viewBinding.settingsSubstitutionsButton.isChecked = true
            }

            // Listener is attached only after the stored preference is shown, so it isn't submitted again
            viewBinding.settingsSubstitutionsOptions.setOnCheckedChangeListener { group, checkedId ->
                submitChange(checkedId)
            }
        }
    }

    /**
     * Each selection change starts its own coroutine with its own progress dialog.
     */
    private fun submitChange(selectedId: Int) = lifecycleScope.launch {
        val dialog = indeterminateProgressDialog("Setting preferences...")
        dialog.show()

        // Any other checked id, such as settingsSubstitutionsButton, gives false, meaning meals
        // may be replaced.
        val doNotReplaceMeals = selectedId == R.id.settingsNoSubstitutionsButton

        val currentPrefs = planHelper.currentSubsciptionPrefs()

        // Only doNotReplace changes; the other fields of the current prefs are sent back as they
        // were.
        val newPrefs = currentPrefs.copy(
            doNotReplace = doNotReplaceMeals
        )

        val userId = cyvitecPreferences.userId()
        val result = v1ApiService.updateSubscriptionPreferences(userId, newPrefs)

        when (result) {
            is ApiResult.Success -> {
                // The user refresh runs before the dialog closes and the activity finishes.
                currentUser.globalUserUpdate()
                dialog.dismiss()
                finish()
            }
            is ApiResult.Failure -> {
                dialog.dismiss()
                // The activity stays open, so the user can pick an option again.
                showSimpleError("Error saving preferences. Please try again")
            }
        }
    }
}
