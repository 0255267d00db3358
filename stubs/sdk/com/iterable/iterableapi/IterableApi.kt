// Local stand-in for the Iterable Android SDK (com.iterable.iterableapi), used because the SDK isn't served here.
package com.iterable.iterableapi

import android.content.Context
import android.util.Log

/**
 * Holds the api key, config, signed-in user and unsubscribed message types in memory.
 */
class IterableApi private constructor() {
    var apiKey: String? = null
        private set
    var config: IterableConfig? = null
        private set
    var email: String? = null
        private set
    var userId: String? = null
        private set
    var unsubscribedMessageTypeIds: List<Int> = emptyList()
        private set

    fun setEmail(email: String?) {
        this.email = email
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun updateSubscriptions(emailListIds: Array<Int>?, unsubscribedChannelIds: Array<Int>?, unsubscribedMessageTypeIds: Array<Int>?) {
        // Only the unsubscribed message type ids are kept; the email list and channel ids are
        // ignored, whereas the Iterable SDK sends all three lists to its servers.
        this.unsubscribedMessageTypeIds = unsubscribedMessageTypeIds?.toList().orEmpty()
        Log.i(TAG, "subscriptions of $email: unsubscribed message types ${this.unsubscribedMessageTypeIds}")
    }

    internal fun registerForPush() {
        if (config?.autoPushRegistration == true && (email != null || userId != null)) {
            Log.i(TAG, "push registration for ${email ?: userId} (${config?.pushIntegrationName})")
        }
    }

    companion object {
        private const val TAG = "Iterable"
        private val instance = IterableApi()

        @JvmStatic
        fun getInstance(): IterableApi = instance

        @JvmStatic
        fun initialize(context: Context, apiKey: String, config: IterableConfig) {
            instance.apiKey = apiKey
            instance.config = config
            instance.registerForPush()
        }
    }
}
