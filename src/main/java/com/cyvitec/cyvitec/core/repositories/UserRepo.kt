/*
 * Wraps two user-related API calls and reduces each EitherNet ApiResult to a Boolean, so callers
 * only learn whether a request succeeded.
 */
package com.cyvitec.cyvitec.core.repositories

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.models.network.PushTokenRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepo @Inject constructor(private val cyvitecApiService: CyvitecApiService) {
    suspend fun deactivateUser(userId: Int): Boolean {
        val resp = cyvitecApiService.deactivateUser(userId)
        // Every non-Success result, such as an HTTP or network failure, becomes false.
        return resp is ApiResult.Success
    }

    suspend fun removePushToken(token: String, userId: Int): Boolean {
        val body = PushTokenRequest.forOneToken(token)
        val resp = cyvitecApiService.removePushToken(userId, body)
        return resp is ApiResult.Success
    }
}
