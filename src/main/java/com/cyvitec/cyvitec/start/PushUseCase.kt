/*
 * Registers the device's current push token with the backend for one user, skipping the API call
 * when no token is obtained or the token is already known.
 */
package com.cyvitec.cyvitec.start

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.models.network.PushTokenRequest
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class PushUseCase @Inject constructor(
    private val cyvitecApiService: CyvitecApiService,
    private val firebaseMessaging: FirebaseMessagingHelper,
) {

    /**
     * With the default empty list any non-null token is sent; with existingTokens ["a"] and token
     * "a" no request is made.
     */
    suspend fun updateUserPushToken(userId: Int, existingTokens: List<String> = listOf()) {
        val token = firebaseMessaging.getToken()

        if (token != null) {
            if (existingTokens.contains(token)) {
                Timber.i("FCM: Token already exists, not updating")
            } else {
                val tokenRequest = PushTokenRequest.forOneToken(token)
                val result = cyvitecApiService.putPushToken(userId, tokenRequest)

                // Both outcomes are only logged, so a failed upload is neither retried nor
                // reported to the caller.
                when (result) {
                    is ApiResult.Success -> Timber.d("Did feed push token to API")
                    is ApiResult.Failure -> Timber.d("Failed to feed token to API")
                }
            }
        } else {
            Timber.e("FCM: No push token on login")
        }
    }
}
