/*
 * Starts a cook on the current oven from a barcode and shows the outcome. OvenStarter sends the
 * request through the API and reduces the response to a StartCookStatus. The Activity and Fragment
 * extensions then turn each status into one alert dialog. Only a successful response caches the
 * returned routine, and only the success dialog can close the activity with a result.
 */
package com.cyvitec.cyvitec.oven

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.CurrentOven
import com.cyvitec.cyvitec.core.CyvitecLogger
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.extension.unmask
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.Oven
import com.cyvitec.cyvitec.models.toCookRequest
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BlinkupActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.slack.eithernet.ApiResult
import javax.inject.Inject

class OvenStarter @Inject constructor(
    private val currentOven: CurrentOven,
    private val api: CyvitecApiV1Service,
    private val cyvitecPreferences: CyvitecPreferences,
    private val intentRoutineUseCase: IntentRoutineUseCase,
    private val cyvitecLogger: CyvitecLogger,
) {

    /**
     * When currentOven.get() returns null, the API is never called and NoOven is returned.
     * Otherwise the status comes from sendStartCook, run through trackMomentAsync under the label
     * "Cook By Barcode".
     */
    suspend fun startCooking(barcode: String): StartCookStatus {
        return currentOven.get()?.let {
            cyvitecLogger.trackMomentAsync("Cook By Barcode") {
                sendStartCook(it, barcode)
            }
        } ?: StartCookStatus.NoOven
    }

    /**
     * The request carries the stored user id, the oven's id and the barcode converted by
     * toCookRequest. Exactly one status comes from the when over the ApiResult. For example, an
     * HTTP failure whose error message is "OvenOffline" gives Offline, and one with a null error
     * gives OtherError.
     */
    private suspend fun sendStartCook(
        oven: Oven,
        barcode: String
    ): StartCookStatus =
        when (val apiResult = api.cookByBarcode(
            userId = cyvitecPreferences.userId(),
            ovenId = oven.id,
            barcode.toCookRequest()
        )) {
            is ApiResult.Success -> {
                // Caching finishes before Success is returned.
                intentRoutineUseCase.cacheRoutine(apiResult.value)
                StartCookStatus.Success
            }
            is ApiResult.Failure.HttpFailure -> {
                // The backend names an offline oven or a disabled remote start in the error message.
                when (apiResult.error?.message) {
                    "OvenOffline" -> StartCookStatus.Offline
                    "RemoteStartDisabled" -> StartCookStatus.RemoteStartDisabled
                    else -> StartCookStatus.OtherError
                }
            }
            is ApiResult.Failure -> {
                // Other failure kinds map to OtherError, and nothing is cached.
                StartCookStatus.OtherError
            }
        }

}

/**
 * Each of the five statuses handled here opens its own dialog on this activity.
 */
fun Activity.handleStartCookResult(startCookStatus: StartCookStatus) {
    when (startCookStatus) {
        StartCookStatus.Success -> startCookSuccess()
        StartCookStatus.NoOven -> noOven()
        StartCookStatus.Offline -> ovenOffline()
        StartCookStatus.RemoteStartDisabled -> remoteStartDisabled()
        StartCookStatus.OtherError -> genericError()
    }
}

/**
 * The dialog and any finish() act on the host activity. requireActivity throws if the fragment is
 * not attached.
 */
fun Fragment.handleStartCookResult(startCookStatus: StartCookStatus) =
    requireActivity().handleStartCookResult(startCookStatus)

/**
 * Offers two buttons. View cook progress closes this activity with RESULT_OK and CookingStarted
 * set to true, and OK only dismisses the dialog.
 */
private fun Activity.startCookSuccess() {
    MaterialAlertDialogBuilder(this)
        .setTitle(getString(R.string.ready_to_start))
        .setMessage(getString(R.string.start_cook_instructions))
        .setPositiveButton(getString(R.string.view_cook_progress)) { dialog, _ ->
            dialog.dismiss()
            val data = Intent().putExtra("CookingStarted", true)
            // setResult must come before finish so that the caller receives the result and the
            // extra.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        .setNegativeButton(R.string.ok, null)
        .show()
        .unmask()
        .styleButtons()
}

/**
 * OK opens BlinkupActivity on top of this activity without finishing it, and Not now only closes
 * the dialog.
 */
private fun Activity.noOven() {
    MaterialAlertDialogBuilder(this)
        .setTitle(R.string.start_cooking_error_title)
        .setMessage(R.string.no_oven_message)
        .setPositiveButton(R.string.ok) { _, _ -> startActivity(Intent(this, BlinkupActivity::class.java)) }
        .setNegativeButton(R.string.not_now, null)
        .show()
        .unmask()
        .styleButtons()
}

/**
 * This dialog, like the next two, only informs: its single OK button closes it and nothing else
 * happens.
 */
private fun Activity.ovenOffline() {
    MaterialAlertDialogBuilder(this)
        .setTitle(R.string.start_cooking_error_title)
        .setMessage(R.string.start_cook_offline_error)
        .setPositiveButton(R.string.ok, null)
        .show()
        .unmask()
        .styleButtons()
}

private fun Activity.remoteStartDisabled() {
    MaterialAlertDialogBuilder(this)
        .setTitle(R.string.start_cooking_error_title)
        .setMessage(R.string.enable_remote_start_title)
        .setPositiveButton(R.string.ok, null)
        .show()
        .unmask()
        .styleButtons()
}

/**
 * Shown for OtherError, which startCooking returns for every failure except the two recognized
 * HTTP error messages.
 */
private fun Activity.genericError() {
    MaterialAlertDialogBuilder(this)
        .setTitle(R.string.start_cooking_error_title)
        .setMessage(R.string.generic_start_oven_error)
        .setPositiveButton(R.string.ok, null)
        .show()
        .unmask()
        .styleButtons()
}
