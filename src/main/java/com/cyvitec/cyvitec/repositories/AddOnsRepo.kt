/*
 * Fetches the listing data from the CDN API service and turns the ApiResult into a nullable value,
 * so callers get either the listing data or null.
 */
package com.cyvitec.cyvitec.repositories

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CDNApiService
import com.cyvitec.cyvitec.models.ListingData
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AddOnsRepo @Inject constructor(private val cdnApiService: CDNApiService) {

    suspend fun getListings(): ListingData? {
        return when (val response = cdnApiService.getListings()) {
            is ApiResult.Success -> {
                response.value
            }

            is ApiResult.Failure -> {
                // The failure is logged without its error details, so the caller only sees null.
                Timber.e("Failed to fetch listing response")
                null
            }
        }
    }
}
