/*
 * Sends the three outcomes of a BlinkUp token status check to lambdas. Success gets the JSON
 * response and a timeout runs timeoutCallback. If the caller passes only two lambdas, an error
 * cannot be told apart from a timeout.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.callbacks

import com.electricimp.blinkup.TokenStatusCallback
import org.json.JSONObject
import timber.log.Timber

class BlinkupTokenStatusCallback(
    private val successCallback: (JSONObject) -> Unit,
    private val timeoutCallback: () -> Unit,
    private val errorCallback: (String?) -> Unit = { timeoutCallback() }) : TokenStatusCallback {

    override fun onSuccess(jsonResponse: JSONObject) {
        successCallback(jsonResponse)
    }

    /**
     * Errors are logged and handed to errorCallback, which by default runs the timeout callback.
     */
    override fun onError(errorMessage: String?) {
        Timber.e("Blinkup server Error $errorMessage")
        errorCallback(errorMessage)
    }

    override fun onTimeout() {
        timeoutCallback()
    }
}
