/*
 * Keeps one Oven in memory. get returns the cached oven, or otherwise loads the user's ovens from
 * the API, caches the first one and records it in preferences. forceRefresh clears the cache and
 * then reloads it, while set and clear replace the cached value directly.
 */
package com.cyvitec.cyvitec.core

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.Oven
import timber.log.Timber

/**
 * Caches the user's first oven, fetching it from the API when none is cached.
 */
class CurrentOven (
    private val cyvitecApiService: CyvitecApiService,
    internal val cyvitecPreferences: CyvitecPreferences,
) {

    private var oven: Oven? = null

    suspend fun get(): Oven? {

        if (oven != null) {
            return oven
        }

        Timber.i("CurrentOven refreshing")
        val userId = cyvitecPreferences.userId()
        // On an API failure or an empty oven list, this returns null and leaves the cache empty,
        // so the next get calls the API again.
        return when (val result = cyvitecApiService.getAllUserOvens(userId)) {
            is ApiResult.Success -> result.value.firstOrNull()?.also {
                cyvitecPreferences.ovenAdded(it)
                oven = it
            }
            is ApiResult.Failure -> null
        }
    }

    suspend fun forceRefresh(): Oven? {
        clear()
        return get()
    }

    fun set(oven: Oven) {
        this.oven = oven
    }

    fun clear() {
        oven = null
    }
}
