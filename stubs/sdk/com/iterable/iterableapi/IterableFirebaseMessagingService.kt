// Local stand-in for the Iterable Android SDK (com.iterable.iterableapi), used because the SDK isn't served here.
package com.iterable.iterableapi

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.RemoteMessage

/** Entry points for the app's own FirebaseMessagingService. */
class IterableFirebaseMessagingService {
    companion object {
        private const val ITERABLE_DATA_KEY = "itbl"

        /** True when the message comes from Iterable (its data carries the "itbl" payload). */
        @JvmStatic
        fun handleMessageReceived(context: Context, remoteMessage: RemoteMessage): Boolean {
            val payload = remoteMessage.data[ITERABLE_DATA_KEY] ?: return false
            Log.i("Iterable", "message for ${context.packageName}: $payload")
            return true
        }

        /** Registers the device again after Firebase issued a new token. */
        @JvmStatic
        fun handleTokenRefresh() {
            IterableApi.getInstance().registerForPush()
        }
    }
}
