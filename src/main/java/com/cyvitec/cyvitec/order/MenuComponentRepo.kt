/*
 * Fetches the menu components for a sub-term from the component service. If that call fails, it
 * tries the CDN, and it returns an empty list when both fail.
 */
package com.cyvitec.cyvitec.order

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CDNApiService
import com.cyvitec.cyvitec.api.MenuDeliveryService
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class MenuComponentRepo @Inject constructor(
    private val menuDeliveryService: MenuDeliveryService,
    private val cdnApiService: CDNApiService
) {
    // Falls back to the CDN copy when the component service has no result
    suspend fun getMenuComponents(subTermId: String, userId: Int): List<MenuComponents> {
        // A successful response returns at once, even if its list is empty. Only an
        // ApiResult.Failure falls through to the CDN.
        when (val response = menuDeliveryService.getMenuComponents(subTermId, userId)) {
            is ApiResult.Success -> {
                return response.value.components
            }
            is ApiResult.Failure -> {
                Timber.e("Error getting menu components from component service")
            }
        }
        // The CDN request is keyed by subTermId alone and does not use userId.
        when (val response = cdnApiService.getMenuComponents(subTermId)) {
            is ApiResult.Success -> {
                return response.value.components
            }
            is ApiResult.Failure -> {
                Timber.e("Error getting menu components from CDN")
            }
        }
        // Callers get the same empty list for a total failure as for a menu with no components.
        return emptyList()
    }
}
