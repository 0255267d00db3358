/*
 * Shows a QR code that an oven scans to join Wi-Fi, then registers that oven with the backend once
 * the device confirms enrollment. onViewCreated calls fetchBlinkupConfig, which asks
 * BlinkupController for a setup token and plan id. buildQR combines these with the network name
 * and password from the navigation arguments, renders the QR, and only then starts token-status
 * polling. On success, tokenCallback turns the response into a registration request, calls
 * registerOven, refreshes the current oven and shows a dialog. onDestroyView cancels the polling
 * so no result arrives after the view is gone.
 */
package com.cyvitec.cyvitec.recipes.barcode

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.electricimp.blinkup.BlinkupController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.core.BlinkUpEvent
import com.cyvitec.cyvitec.core.CurrentOven
import com.cyvitec.cyvitec.core.CyvitecLoggerImpl
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.screenWidth
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.extension.toRegistrationRequest
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.FragmentWifiBarcodeBinding
import com.cyvitec.cyvitec.models.ble.OvenDetails
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.callbacks.BlinkUpTokenCallback
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.callbacks.BlinkupTokenStatusCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class WifiBarcodeFragment : Hilt_WifiBarcodeFragment(R.layout.fragment_wifi_barcode) {

    private val viewBinding by viewBinding(FragmentWifiBarcodeBinding::bind)
    @Inject lateinit var prefs: CyvitecPreferences
    @Inject lateinit var currentOven: CurrentOven
    @Inject lateinit var cyvitecApiService: CyvitecApiService

    /**
     * The same controller instance handles the setup-token request, status polling and
     * cancellation, so all three steps act on one polling session.
     */
    private var blinkupController = BlinkupController.getInstance()

    /**
     * Lazy, so requireArguments runs at first use inside a callback, not at construction when
     * arguments may not yet be readable.
     */
    private val setupDetails: WifiBarcodeFragmentArgs by lazy {
        WifiBarcodeFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * If toRegistrationRequest returns null, the success is dropped silently. The request runs in
     * lifecycleScope, so it is tied to the fragment's lifecycle.
     */
    private val tokenCallback = BlinkupTokenStatusCallback(
        successCallback = { blinkupResponse ->
            blinkupResponse.toRegistrationRequest(
                OvenDetails(
                    setupDetails.ovenName
                )
            )?.let { registerCyvitecRequest ->
                lifecycleScope.launchWhenCreated {
                    when (
                        val response =
                            cyvitecApiService.registerOven(prefs.userId(), registerCyvitecRequest)
                    ) {
                        is ApiResult.Success -> {
                            CyvitecLoggerImpl.trackBlinkupEvent(
                                BlinkUpEvent.REGISTRATION_SUCCESS,
                                blinkupResponse.toString()
                            )
                            // Refreshing before the dialog means the app's current oven reflects
                            // the new registration by the time the user continues.
                            currentOven.forceRefresh()
                            showBlinkupSuccess()
                        }
                        is ApiResult.Failure -> {
                            // A failure is only logged; the QR stays on screen and no dialog
                            // appears.
                            Timber.e("QR Registration Error")
                        }
                    }
                }
            }
        },
        timeoutCallback = {
            Timber.i("Verify oven connected timeout")
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fsUnMask(viewBinding.root)
        fetchBlinkupConfig()
    }

    override fun onDestroyView() {
        // Cancelled before super so the polling callback cannot fire against a destroyed view.
        blinkupController.cancelTokenStatusPolling()
        super.onDestroyView()
    }

    private fun fetchBlinkupConfig() {
        Timber.i("QR-Fetching Blinkup Config")
        // This local setup-token callback shadows the polling field tokenCallback, which buildQR
        // uses later.
        val tokenCallback = BlinkUpTokenCallback { imp_plan_id, impToken ->
            if (imp_plan_id == null || impToken == null) {
                Timber.e("Non bluetooth failure. Could not get imp token.")
            } else {
                Timber.i("BLE-Plan ID: $imp_plan_id")
                buildQR(imp_plan_id, impToken)
            }
        }
        blinkupController.acquireSetupToken(
            requireActivity(),
            getString(R.string.BLINKUP_API_KEY),
            tokenCallback
        )
    }

    private fun buildQR(imp_plan_id: String, impToken: String) {
        // Format ENROLL:S:<ssid>;T:WPA;P:<password>;BT:<token>;BP:<plan id>;;

        val context = requireActivity()
        // With network "Home", password "pw", token "t" and plan "p", this yields
        // ENROLL:S:Home;T:WPA;P:pw;BT:t;BP:p;;
        val qrString =
            "ENROLL:S:${setupDetails.network.name};T:WPA;P:${setupDetails.network.password};BT:$impToken;BP:$imp_plan_id;;"
        val barcodeEncoder = BarcodeEncoder()
        // A square code 50 px narrower than the screen, leaving a margin around it.
        val qrSize = context.screenWidth() - 50
        val bitmap =
            barcodeEncoder.encodeBitmap(qrString, BarcodeFormat.QR_CODE, qrSize, qrSize)
        viewBinding.barcode.setImageBitmap(bitmap)
        viewBinding.qrGenerateProgress.hide()
        viewBinding.qrGenerateText.hide()
        viewBinding.barcode.show()
        // Polling starts only once the code is visible; after 60 000 ms without success,
        // timeoutCallback only logs.
        blinkupController.getTokenStatus(impToken, tokenCallback, 60_000)
    }

    fun showBlinkupSuccess() {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.success)
            .setMessage(R.string.oven_pair_success)
            .setPositiveButton(getString(R.string.start_cooking)) { dialog, _ ->
                dialog.dismiss()
                Intent(requireContext(), MainActivity::class.java).apply {
                    // CLEAR_TOP returns to an existing MainActivity and removes the activities
                    // above it, including this setup flow.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }.let(::startActivity)
            }
            .setCancelable(true)
            .show()
        dialog.styleButtons()
    }
}
