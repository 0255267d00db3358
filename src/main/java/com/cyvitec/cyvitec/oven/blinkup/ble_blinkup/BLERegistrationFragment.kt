/*
 * Runs the Bluetooth BlinkUp registration of an oven and shows its progress as a checklist of
 * steps. fetchBlinkupConfig asks BlinkupController for a plan ID and config token. startBlinkup
 * then hands this fragment, as OvenRegistrationDetails, to the activity's bleDelegate, which
 * writes the details to the oven. Results come back through bleDelegate.registrationUpdateChannel.
 * A finished write starts token-status polling, and tokenCallback registers the oven through the
 * API before opening SetupCompleteActivity. configToken, planID and the registrationAttempt
 * counter are the state shared across these steps, and each error path goes through
 * cancelRegistration to reset it.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.electricimp.blinkup.BlinkupController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.V0CacheApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.BlinkUpEvent
import com.cyvitec.cyvitec.core.CurrentOven
import com.cyvitec.cyvitec.core.CyvitecLoggerImpl
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.extension.toRegistrationRequest
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.FragmentBleRegistrationBinding
import com.cyvitec.cyvitec.models.ble.OvenConfig
import com.cyvitec.cyvitec.models.ble.OvenDetails
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.callbacks.BlinkUpTokenCallback
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.callbacks.BlinkupTokenStatusCallback
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models.BLEBlinkupRegistrationUIStep
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models.BleUpdate
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models.OvenRegistrationDetails
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models.ReloadDetails
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implementing OvenRegistrationDetails lets bleDelegate read network, ovenDetails, token and
 * planId straight from this fragment once startBlinkup assigns it as registrationDetails.
 */
@AndroidEntryPoint(Fragment::class)
class BLERegistrationFragment :
    Hilt_BLERegistrationFragment(R.layout.fragment_ble_registration),
    OvenRegistrationDetails {

    private val viewBinding by viewBinding(FragmentBleRegistrationBinding::bind)

    /**
     * Casts the host to BlinkupActivity, so hosting this fragment in any other activity throws
     * ClassCastException on first use. Being lazy, the cast waits until the fragment is attached.
     */
    private val bleDelegate by lazy {
        (requireActivity() as BlinkupActivity).bleDelegate
    }

    /**
     * requireArguments throws if the fragment was created without an arguments bundle.
     */
    private val details: BLERegistrationFragmentArgs by lazy {
        BLERegistrationFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * Both values come from the navigation arguments. Besides the delegate, restartBlinkup reuses
     * them to build its ReloadDetails.
     */
    override val network: OvenConfig by lazy { details.wifiNetwork }
    override val ovenDetails: OvenDetails by lazy { details.ovenDetails }
    /**
     * This one controller acquires the setup token, polls its status and cancels polling,
     * including in onStop.
     */
    private val blinkupController = BlinkupController.getInstance()

    @Inject lateinit var currentOven: CurrentOven
    @Inject lateinit var v0CacheApiService: V0CacheApiService
    @Inject lateinit var api: CyvitecApiService
    @Inject lateinit var prefs: CyvitecPreferences

    // sets from fetching blinkup config from api
    private var configToken: String? = null
    private var planID: String? = null
    /**
     * Both fetchBlinkupConfig and cancelRegistration increment this. A token callback whose
     * captured attempt no longer matches returns early. For example, fetch sets it to 1 and cancel
     * sets it to 2, so a late callback carrying 1 is ignored.
     */
    private var registrationAttempt = 0
    /**
     * These getters use !!, so reading them before the token callback stores both values throws.
     * startBlinkup checks both for null before exposing this fragment to bleDelegate.
     */
    override val token: String
        get() = configToken!!
    override val planId: String
        get() = planID!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fsUnMask(viewBinding.root)
        setBleTitle("Registration")
        // Returning here skips both the channel collector and the config fetch, so without
        // permissions the screen only shows the error.
        if (!bleDelegate.hasBlinkupPermissions()) {
            Timber.e("Missing permissions for BLE Blinkup")
            showSimpleError(R.string.enable_permissions)
            return
        }

        logFs(AnalyticEvent.BleOvenRegistrationDidAppear)
        updateUIForStep(BLEBlinkupRegistrationUIStep.Idle)

        // The loop suspends on each receive and ends only when the channel closes or
        // lifecycleScope is cancelled with the fragment. Scan updates are deliberately ignored.
        lifecycleScope.launch {
            // handle channel updates
            for (step in bleDelegate.registrationUpdateChannel) {
                Timber.i("BLE-channel update $step")
                when (step) {
                    is BleUpdate.Timeout -> registationTimeout()
                    is BleUpdate.RegistrationFinished -> blinkUpFinished(true)
                    is BleUpdate.Error -> blinkUpFinished(false)
                    is BleUpdate.Error34 -> restartBlinkup()
                    is BleUpdate.Scan -> {}
                }
            }
        }

        // The collector is launched before the fetch so that no registration update is missed.
        fetchBlinkupConfig()
    }

    /**
     * Clicking through the timeout dialog restarts BlinkupActivity with ReloadDetails, which carry
     * the chosen network and the oven name into the new BLE attempt.
     */
    private fun restartBlinkup() {
        Timber.i("Showing restart scan dialog")
        showSimpleError(
            message = R.string.timeout_error_message,
            title = R.string.timeout_error_title
        ) {
            val details = ReloadDetails(
                network = network,
                name = ovenDetails.name,
            )
            requireContext().let {
                startActivity(BlinkupActivity.redoBLEWorkIntent(it, details))
            }
        }
    }

    // Called when the oven did not confirm its connection in time.
    private fun redoWifiAndBlinkup() {
        Timber.i("Showing redo wifi dialog")
        // "Try again" sends the user back through the Wi-Fi step via redoWifiIntent. "Cancel"
        // returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.oven_connection_error)
            .setMessage(R.string.wrong_wifi_connection_error)
            .setPositiveButton(R.string.try_again) { dialog, _ ->
                dialog.dismiss()
                requireContext().let {
                    startActivity(BlinkupActivity.redoWifiIntent(it))
                }
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                requireActivity().let { activity ->
                    Intent(activity, MainActivity::class.java).also {
                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity.startActivity(it)
                    }
                }
            }
            .show().styleButtons()
    }

    /**
     * Stops token polling whenever the fragment stops. The bleDelegate timer is left running here;
     * only cancelRegistration cancels it.
     */
    override fun onStop() {
        super.onStop()
        blinkupController.cancelTokenStatusPolling()
    }

    /**
     * Three handlers are passed in order: a JSON status response, the case that leads to the
     * redo-Wi-Fi dialog, and a setup cloud error. The first converts the response into a
     * registration request. If that conversion yields null, it shows an error, which also cancels
     * registration.
     */
    private val tokenCallback = BlinkupTokenStatusCallback({ jsonResponse ->
        updateUIForStep(BLEBlinkupRegistrationUIStep.Registering)
        val body = jsonResponse.toRegistrationRequest(ovenDetails)
        if (body == null) showError(R.string.ble_blinkup_failed)
        body?.let {
            lifecycleScope.launch {
                val result = api.registerOven(
                    userID = prefs.userId(),
                    body = body,
                )

                // On success the UI is marked Ready, the current oven is force-refreshed and the
                // registration methods are re-fetched, all before SetupCompleteActivity opens with
                // CLEAR_TOP. Any ApiResult.Failure resets the flow through showError.
                when (result) {
                    is ApiResult.Success -> {
                        updateUIForStep(BLEBlinkupRegistrationUIStep.Ready)
                        CyvitecLoggerImpl.trackBlinkupEvent(
                            BlinkUpEvent.REGISTRATION_SUCCESS,
                            jsonResponse.toString()
                        )
                        currentOven.forceRefresh()
                        v0CacheApiService.getRegistrationMethods()
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                SetupCompleteActivity::class.java
                            ).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
                        )
                    }

                    is ApiResult.Failure -> {
                        showError(R.string.ble_blinkup_failed)
                    }
                }
            }
        }
    }, {
        logFs(AnalyticEvent.BleOvenSetupError("bluetooth timed out, retrying"))
        Timber.i("Verify oven connected timeout")
        redoWifiAndBlinkup()
    }, {
        logFs(AnalyticEvent.BleOvenSetupError("setup cloud error"))
        showError(R.string.ble_blinkup_failed)
    })

    /**
     * Each call launches on lifecycleScope and returns that Job, so view updates run on the main
     * thread without blocking the caller. Steps only advance rows forward. Only Idle restores
     * every row to the default text colour and empty icon.
     */
    internal fun updateUIForStep(step: BLEBlinkupRegistrationUIStep) =
        lifecycleScope.launch {
            val check = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_full)
            val activeColor = ContextCompat.getColor(requireContext(), R.color.cyvitec_orange_2)
            logFs(AnalyticEvent.BleOvenRegistrationStateChanged(step.toString()))
            viewBinding.apply {
                when (step) {
                    BLEBlinkupRegistrationUIStep.Idle -> {
                        val text = ContextCompat.getColor(requireContext(), R.color.cyvitec_text)
                        val empty =
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_empty)
                        fetchingRegistrationProgressBar.hide()
                        fetchingRegistrationTextView.setTextColor(text)
                        fetchingRegistrationImageView.setImageDrawable(empty)
                        transferringWiFiProgressBar.hide()
                        transferringWiFiTextView.setTextColor(text)
                        transferringWiFiImageView.setImageDrawable(empty)
                        resettingOvenProgressBar.hide()
                        resettingOvenTextView.setTextColor(text)
                        resettingOvenImageView.setImageDrawable(empty)
                        waitingForOvenProgressBar.hide()
                        waitingForOvenTextView.setTextColor(text)
                        waitingForOvenImageView.setImageDrawable(empty)
                        registeringOvenProgressBar.hide()
                        registeringOvenTextView.setTextColor(text)
                        registeringOvenImageView.setImageDrawable(empty)
                        readyTextView.setTextColor(text)
                        readyImageView.setImageDrawable(empty)
                    }

                    BLEBlinkupRegistrationUIStep.FetchingRegistration -> {
                        Timber.i("Starting oven setup")
                        fetchingRegistrationProgressBar.show()
                        fetchingRegistrationTextView.setTextColor(activeColor)
                    }

                    BLEBlinkupRegistrationUIStep.TransferringWiFi -> {
                        Timber.i("Transfer wifi")
                        fetchingRegistrationProgressBar.hide()
                        fetchingRegistrationImageView.setImageDrawable(check)
                        transferringWiFiProgressBar.show()
                        transferringWiFiTextView.setTextColor(activeColor)
                    }

                    // Waiting and Reset share one branch. It ticks both the Wi-Fi and reset rows,
                    // never showing a spinner for resetting, and then starts the waiting spinner.
                    BLEBlinkupRegistrationUIStep.Waiting,
                    BLEBlinkupRegistrationUIStep.Reset -> {
                        Timber.i("Rebooting oven")
                        transferringWiFiProgressBar.hide()
                        transferringWiFiImageView.setImageDrawable(check)
                        resettingOvenTextView.setTextColor(activeColor)
                        resettingOvenProgressBar.hide()
                        resettingOvenImageView.setImageDrawable(check)
                        waitingForOvenProgressBar.show()
                        waitingForOvenTextView.setTextColor(activeColor)
                    }

                    BLEBlinkupRegistrationUIStep.Registering -> {
                        Timber.i("Registering oven with cyvitec")
                        waitingForOvenProgressBar.hide()
                        waitingForOvenImageView.setImageDrawable(check)
                        registeringOvenProgressBar.show()
                        registeringOvenTextView.setTextColor(activeColor)
                    }

                    BLEBlinkupRegistrationUIStep.Ready -> {
                        Timber.i("Setup Success")
                        registeringOvenProgressBar.hide()
                        registeringOvenImageView.setImageDrawable(check)
                        readyImageView.setImageDrawable(check)
                        readyTextView.setTextColor(activeColor)
                    }

                    else -> {}
                }
            }
        }

    /**
     * cancelRegistration runs first. That bumps the attempt counter, cancels the timer and
     * polling, resets the checklist and turns the button back into "start registration" before the
     * dialog appears. The dialog cannot be dismissed by tapping outside it.
     */
    internal fun showError(@StringRes errorText: Int) {
        cancelRegistration()
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.oven_connection_error)
            .setMessage(errorText)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()

        dialog.styleButtons()
    }

    /**
     * This follows the same reset-then-dialog order as showError, with a timeout message and two
     * analytics events instead.
     */
    private fun registationTimeout() {
        cancelRegistration()
        Timber.e("Try the samsung workaround if samsung phone")
        logFs(AnalyticEvent.BleOvenSetupError("timeout"))
        logFs(AnalyticEvent.UnsuccessfulConnection)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.oven_connection_error)
            .setMessage(R.string.oven_registration_timeout)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()

        dialog.styleButtons()
    }
    /**
     * Bumping the counter makes any pending acquireSetupToken callback stale. The button is
     * rebound so the next tap calls fetchBlinkupConfig again.
     */
    private fun cancelRegistration() {
        registrationAttempt++
        bleDelegate.cancelTimer()
        blinkupController.cancelTokenStatusPolling()
        updateUIForStep(BLEBlinkupRegistrationUIStep.Idle)
        viewBinding.startRegistrationButton.init(
            ButtonData(
                modifier = Modifier.largePillButton(),
                text = getString(R.string.start_registration),
                onClick = this::fetchBlinkupConfig,
            )
        )
    }

    /**
     * The button is rebound to cancel before the request starts, so the user can abort while the
     * token is being fetched. The attempt number is captured after incrementing, for the callback
     * to compare against.
     */
    private fun fetchBlinkupConfig() {
        viewBinding.startRegistrationButton.init(
            ButtonData(
                modifier = Modifier.largePillButton(),
                text = getString(R.string.cancel_registration),
                onClick = this::cancelRegistration,
            )
        )
        updateUIForStep(BLEBlinkupRegistrationUIStep.FetchingRegistration)
        val attempt = ++registrationAttempt
        Timber.i("BLE-Fetching Blinkup Config")
        return blinkupController.acquireSetupToken(
            requireActivity(),
            getString(R.string.BLINKUP_API_KEY),
            BlinkUpTokenCallback { planId: String?, configToken: String? ->
                if (attempt != registrationAttempt) return@BlinkUpTokenCallback
                // Both values must be present; if either is null the flow stops with an error
                // rather than starting BLE.
                if (planId != null && configToken != null) {
                    this.planID = planId
                    this.configToken = configToken
                    Timber.i("BLE-Plan ID: $planID and configToken received")
                    updateUIForStep(BLEBlinkupRegistrationUIStep.TransferringWiFi)
                    this.startBlinkup()
                } else {
                    Timber.e("Non bluetooth failure. Could not get imp token.")
                    showError(R.string.no_registration_details_error)
                }
            }
        )
    }

    /**
     * registrationDetails must be assigned before startWriteRegistrationDetails, because the
     * delegate reads the token and plan ID through this fragment. The null check keeps the !!
     * getters from throwing.
     */
    private fun startBlinkup() {
        Timber.i("Starting BLE BlinkUp")
        if (planID != null && configToken != null) {
            bleDelegate.apply {
                registrationDetails = this@BLERegistrationFragment
                startWriteRegistrationDetails()
            }
        } else {
            logFs(AnalyticEvent.BleOvenSetupError("registration details missing"))
            showError(R.string.no_registration_details_error)
        }
    }

    // runs on phones main thread (UI)
    private fun blinkUpFinished(success: Boolean) {
        // On success, polling of configToken's status starts with tokenCallback and 30000 as its
        // third argument. Its outcome then arrives in one of the callback's three handlers. On
        // failure, the error resets the flow.
        if (success) {
            Timber.i("All wifi info was successfully sent to the oven.")
            updateUIForStep(BLEBlinkupRegistrationUIStep.Waiting)
            blinkupController.getTokenStatus(
                configToken,
                tokenCallback,
                30000,
            )
        } else {
            logFs(AnalyticEvent.BleOvenSetupError("bluetooth error"))
            Timber.e("Something with the bluetooth process failed.")
            showError(R.string.no_registration_details_error)
        }
    }
}
