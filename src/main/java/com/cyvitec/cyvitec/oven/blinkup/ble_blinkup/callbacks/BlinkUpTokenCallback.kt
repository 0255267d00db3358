/*
 * Turns the BlinkUp token request into one Kotlin lambda. Success passes on the plan ID and the
 * setup token. An error calls the same lambda with two nulls and keeps its message only in the
 * log.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.callbacks

import com.electricimp.blinkup.TokenAcquireCallback
import timber.log.Timber

class BlinkUpTokenCallback(
    private val successCallback: (String?, String?) -> Unit) : TokenAcquireCallback {

    override fun onSuccess(planID: String?, setupToken: String?) {
        Timber.d("Got Blinkup Token: $planID")
        successCallback(planID, setupToken)
    }

    override fun onError(errorMessage: String?) {
        Timber.d("BlinkUp Token Failed $errorMessage")
        successCallback(null, null)
    }
}
