/*
 * Fetches the home screen config from the CDN API service and keeps only its sign-up prompt,
 * returning null when the call fails.
 */
package com.cyvitec.cyvitec.repositories

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CDNApiService
import com.cyvitec.cyvitec.models.SignUpData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeScreenRepo @Inject constructor(private val cdnApiService: CDNApiService) {

    suspend fun getHomeScreenConfig(): SignUpData? {
        return when (val result = cdnApiService.getHomeScreenConfigData()) {
            is ApiResult.Success -> {
                // Only signUpPrompt is returned; the rest of the config response is dropped.
                result.value.signUpPrompt
            }
            is ApiResult.Failure -> {
                // Unlike the listings fetch, this failure is not logged.
                null
            }
        }
    }
}
