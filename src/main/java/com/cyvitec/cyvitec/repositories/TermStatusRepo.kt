/*
 * Fetches term statuses for the current user from the v1 API and the public list from the CDN
 * service. Each successful result becomes a map keyed by Int through toTermStatusMap. Any
 * ApiResult other than Success yields an empty map, so a caller sees a failed call the same way as
 * no statuses.
 */
package com.cyvitec.cyvitec.repositories

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CDNApiService
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.toTermStatusMap
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TermStatusRepo @Inject constructor (
    private val v1ApiService: CyvitecApiV1Service,
    private val cyvitecPreferences: CyvitecPreferences,
    private val cdnApiService: CDNApiService
    ) {

    suspend fun loadUserTermStatusMap(): Map<Int, TermStatusesItem> {
        // The user id is read from preferences on every call, so a changed id takes effect on the
        // next load.
        return when (
                val response = v1ApiService.getUserTermStatus(cyvitecPreferences.userId())) {
                is ApiResult.Success ->
                    response.value.toTermStatusMap()
                else -> {
                    mapOf()
                }
            }
    }

    suspend fun loadPublicTermStatusMap(): Map<Int,TermStatusesItem> {
        val response = cdnApiService.publicTermstatuses()
        // The filter test is != true, so items whose orderByDateIsInThePast returns null are kept
        // along with those returning false.
        return when (response) {
            // only terms that can still be ordered
            is ApiResult.Success -> response.value.filter{it.orderByDateIsInThePast() != true}.toTermStatusMap()
            else -> {
                mapOf()
            }
        }
    }
}
