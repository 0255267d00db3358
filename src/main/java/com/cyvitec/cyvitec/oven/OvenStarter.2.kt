package com.cyvitec.cyvitec.oven

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.extension.unmask
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BlinkupActivity

/**
 * Each StartCookStatus maps to exactly one dialog, so a new subtype needs its own branch here.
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
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
fun Fragment.handleStartCookResult(startCookStatus: StartCookStatus) =
    requireActivity().handleStartCookResult(startCookStatus)

private fun Activity.startCookSuccess() {
    MaterialAlertDialogBuilder(this)
        .setTitle(getString(R.string.ready_to_start))
        .setMessage(getString(R.string.start_cook_instructions))
        .setPositiveButton(getString(R.string.view_cook_progress)) { dialog, _ ->
            dialog.dismiss()
            // Callers read the "CookingStarted" extra on RESULT_OK; "OK" only dismisses and keeps
            // this activity open.
            val data = Intent().putExtra("CookingStarted", true)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        .setNegativeButton(R.string.ok, null)
        .show()
        .unmask()
        .styleButtons()
}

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

private fun Activity.genericError() {
    MaterialAlertDialogBuilder(this)
        .setTitle(R.string.start_cooking_error_title)
        .setMessage(R.string.generic_start_oven_error)
        .setPositiveButton(R.string.ok, null)
        .show()
        .unmask()
        .styleButtons()
}
