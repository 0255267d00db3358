/*
 * Shows a choice about replacement and, once the user confirms it, saves it together with the
 * onboarding prefs from the navigation arguments before reopening the main screen. The confirm
 * button starts disabled and is enabled by a change in the radio group. Tapping it launches a
 * coroutine that builds the request from the current subscription prefs, sends it, refreshes the
 * current user and starts MainActivity. On failure an error is shown and the later steps are
 * skipped.
 */
package com.cyvitec.cyvitec.settings

import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.FragmentReplacementBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class ReplacementFragment : Hilt_ReplacementFragment(R.layout.fragment_replacement) {
    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var planHelper: PlanHelper

    @Inject
    lateinit var v1ApiService: CyvitecApiV1Service

    private val viewBinding by viewBinding(FragmentReplacementBinding::bind)
    /**
     * Parsed lazily on first use, so requireArguments() runs only when confirmSelections first
     * reads it; fromBundle throws if "pref" is missing or null.
     */
    private val onboardingPrefs: OnboardingPrefs by lazy {
        ReplacementFragmentArgs.fromBundle(requireArguments()).pref
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.replacementConfirmButton.init(
            ButtonData(text = getString(R.string.update_settings), onClick = { confirmSelections() })
        )
        // Stays disabled until the group reports a checked change, so confirmSelections can only
        // run after the selection has changed at least once.
        viewBinding.replacementConfirmButton.isEnabled = false
        viewBinding.replacementGroup.setOnCheckedChangeListener { _, _ ->
            viewBinding.replacementConfirmButton.isEnabled = true
        }
    }

    /**
     * Runs in lifecycleScope, so the request and the steps after it are cancelled if the
     * fragment's lifecycle is destroyed first.
     */
    private fun confirmSelections() = lifecycleScope.launch {
        // 1 when the no-replacement button is checked, otherwise 0; the value is only read as
        // doNotReplace = replacement != 0.
        val replacement = if (viewBinding.replacementGroup.checkedRadioButtonId ==
            viewBinding.noReplacementButton.id
        ) {
            1
        } else {
            0
        }

        // copy keeps every other field of the current subscription prefs and overrides only these
        // four; the !! on single throws here if the onboarding prefs carry a null single.
        val updateRequest =
            planHelper.currentSubsciptionPrefs().copy(
                single = onboardingPrefs.single!!,
                doNotReplace = replacement != 0,
                autofillBreakfastOK = onboardingPrefs.breakfastOk,
                autofillSurchargeOK = onboardingPrefs.surchargeOk
            )
        val response = v1ApiService.updateSubscriptionPreferences(
            cyvitecPreferences.userId(),
            updateRequest
        )

        // Only Success falls through to the user refresh and navigation; Failure shows the error
        // and leaves the coroutine.
        when (response) {
            is ApiResult.Success -> Timber.i("Updated subscription prefs [$updateRequest]")
            is ApiResult.Failure -> {
                showSimpleError(R.string.save_subscription_error)
                return@launch
            }
        }
        // wait for user data to fully latch in
        currentUser.globalUserUpdate()

        requireActivity().apply {
            // FLAG_ACTIVITY_CLEAR_TOP means that if MainActivity is already in the task, the
            // activities above it are closed instead of stacking a new copy on top.
            val intent =
                Intent(requireActivity(), MainActivity::class.java).apply { this.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
            startActivity(intent)
        }
    }
}
