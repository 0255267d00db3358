/*
 * Fetches scan-to-cook items from the cache API, keeps them in memory in a singleton and returns a
 * visibility-filtered copy on each call.
 */
package com.cyvitec.cyvitec.stcgroceries

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.V0CacheApiService
import com.cyvitec.cyvitec.models.STCItem

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class STCItemRepo @Inject constructor(
    private val v0CacheApiService: V0CacheApiService,
) {
    /**
     * Shared by all callers, and empty both before the first load and after a failed fetch.
     */
    private var cachedSTCItems: List<STCItem> = emptyList()

    suspend fun getList(showCustomerHidden: Boolean = false): List<STCItem> {
        // Fetch only while nothing is cached; a failed request leaves the cache empty
        if (cachedSTCItems.isEmpty()) {
            val stcItemResult = v0CacheApiService.getScanToCookItems()
            cachedSTCItems = (stcItemResult as? ApiResult.Success)?.value ?: emptyList()
        }
        // With showCustomerHidden true, every cached item is returned; otherwise only items with
        // customer_visible set are returned.
        return cachedSTCItems.filter { showCustomerHidden || it.customer_visible }
    }
}
