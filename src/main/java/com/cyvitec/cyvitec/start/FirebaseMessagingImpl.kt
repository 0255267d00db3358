/*
 * Fetches the Firebase Messaging push token by awaiting its task, turning any thrown exception
 * into a logged warning and a null result.
 */
package com.cyvitec.cyvitec.start

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class FirebaseMessagingImpl(private val firebaseMessaging: FirebaseMessaging) : FirebaseMessagingHelper {

    override suspend fun getToken(): String? {
        return try {
            firebaseMessaging.token.await()
        } catch (e: Exception) {
            Timber.w(e, "FCM: Failed to get token")
            null
        }
    }
}
