/*
 * Fetches the user's ovens through the API service and turns the outcome into a UserLoadData value
 * for the Loader contract: the first oven on success, Error otherwise.
 */
package com.cyvitec.cyvitec.core.loaders.user.detailloaders

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.core.loaders.Loader
import com.cyvitec.cyvitec.core.loaders.user.models.UserLoadData
import timber.log.Timber

class OvenLoader(
    private val cyvitecApiService: CyvitecApiService,
    private val userId: Int,
) : Loader<UserLoadData> {
    override suspend fun load(): UserLoadData {
        when (val result = cyvitecApiService.getAllUserOvens(userId)) {
            is ApiResult.Success -> {
                Timber.d("THREADING -> ${Thread.currentThread().name}")
                // Only the first oven is kept, and an empty list also gives Error, so callers
                // can't tell it apart from a failed request.
                return result.value.firstOrNull()?.let { UserLoadData.Oven(it) } ?: UserLoadData.Error
            }
            is ApiResult.Failure -> {
                return UserLoadData.Error
            }
        }
    }
}
