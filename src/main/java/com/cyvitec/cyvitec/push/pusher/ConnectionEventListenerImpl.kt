/*
 * Pusher calls this listener on connection events. Each state change is logged at debug as
 * previous -> current, and each error at warning with its message and code.
 */
package com.cyvitec.cyvitec.push.pusher

import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange
import timber.log.Timber

/**
 * Logs the Pusher connection's state changes and errors.
 */
class ConnectionEventListenerImpl : ConnectionEventListener {
    override fun onConnectionStateChange(change: ConnectionStateChange) {
        Timber.d("Pusher-connection: ${change.previousState} -> ${change.currentState}")
    }

    override fun onError(message: String?, code: String?, e: Exception?) {
        Timber.w("Pusher-connection-error: $message ($code)")
    }
}
