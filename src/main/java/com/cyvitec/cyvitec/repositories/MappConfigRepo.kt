/*
 * Fetches the MappConfig from the CDN service and keeps it in memory for the life of the
 * singleton, so later calls skip the network.
 */
package com.cyvitec.cyvitec.repositories

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CDNApiService
import com.cyvitec.cyvitec.models.network.MappConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MappConfigRepo @Inject constructor(
    private val cdnApiService: CDNApiService,
) {
    private var mappConfig: MappConfig? = null

    suspend fun getMappConfig(): MappConfig? {
        if (mappConfig != null) {
            return mappConfig
        }

        val newConfig = this.loadFromNetwork()
        // Only a successful result is cached: on failure, null is returned and the next call asks
        // the network again.
        if (newConfig != null) {
            mappConfig = newConfig
        }
        return newConfig
    }

    private suspend fun loadFromNetwork(): MappConfig? {
        val result = cdnApiService.getMapConfigAsync()
        // Any ApiResult other than Success becomes null here.
        return (result as? ApiResult.Success)?.value
    }
}
