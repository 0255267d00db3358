package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.callbacks

import com.electricimp.blinkup.TokenStatusCallback
import org.json.JSONObject
import timber.log.Timber

class BlinkupTokenStatusCallback(
    private val successCallback: (JSONObject) -> Unit,
    private val timeoutCallback: () -> Unit) : TokenStatusCallback {

    override fun onSuccess(jsonResponse: JSONObject) {
        successCallback(jsonResponse)
    }

    /**
     * Errors are only logged. Neither callback runs here, so the caller hears nothing from this
     * path.
     */
    override fun onError(errorMessage: String?) {
        Timber.e("Blinkup server Error $errorMessage")
    }

    override fun onTimeout() {
        timeoutCallback()
    }
}
