/*
 * Requests the user's term statuses from the v1 API service and maps the ApiResult into a
 * UserLoadData value.
 */
package com.cyvitec.cyvitec.core.loaders.user.detailloaders

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.loaders.Loader
import com.cyvitec.cyvitec.core.loaders.user.models.UserLoadData

class TermStatusLoader(
    private val v1ApiService: CyvitecApiV1Service,
    private val userId: Int,
) : Loader<UserLoadData> {
    override suspend fun load(): UserLoadData {
        when (val result = v1ApiService.getUserTermStatus(userId)) {
            is ApiResult.Success -> {
                // The list is wrapped as returned, so an empty list still counts as TermStatus
                // rather than Error.
                return UserLoadData.TermStatus(result.value)
            }
            is ApiResult.Failure -> {
                // Every failure kind maps to the same Error value, dropping its details.
                return UserLoadData.Error
            }
        }
    }
}
