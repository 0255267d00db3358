/*
 * Keeps the signed-in user in memory and fetches it from the v1 API, using the stored user ID,
 * when none is held. A successful fetch also updates the preference cache, registers the user with
 * CyvitecLoggerImpl and replaces the held user. A failed fetch leaves the held user as it was.
 */
package com.cyvitec.cyvitec.core

import android.content.Context

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.extension.isScreenReaderOn
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.User
import com.cyvitec.cyvitec.models.network.HttpError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class CurrentUser(
    private val v1ApiService: CyvitecApiV1Service,
    private val cyvitecPreferences: CyvitecPreferences,
    private val context: Context
) {

    private var user: User? = null

    suspend fun get(): User? {
        // The network is used only when nothing is held, for example after clear().
        return user ?: refresh()
    }

    suspend fun refresh(): User? {
        // A failure returns null but keeps any previously held user, so a later get() still
        // returns that older user.
        return when (val result = globalUserUpdate()) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> null
        }
    }

    fun set(user: User) {
        this.user = user
    }


    fun clear() {
        user = null
    }

    suspend fun globalUserUpdate(): ApiResult<User, HttpError> {
        Timber.i("CurrentUser global update")
        // The request runs on the IO dispatcher, and the caller's context resumes once it returns.
        val getUserResult = withContext(Dispatchers.IO) {
            v1ApiService.getUserInfo(cyvitecPreferences.userId())
        }
        // The cache, the analytics identity and the held user change only on success, so a failed
        // refresh never wipes them.
        if (getUserResult is ApiResult.Success) {
            // update the cached user on success
            val user = getUserResult.value
            cyvitecPreferences.updateUserCache(user)
            CyvitecLoggerImpl.registerUser(user, context.isScreenReaderOn())
            this.user = user
        }
        return getUserResult
    }
}
