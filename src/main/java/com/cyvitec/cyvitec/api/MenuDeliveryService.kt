/*
 * Fetches the menu components of one sub-term for a user from the menu service. buildClient wires
 * a client from defaultHttpClientBuilder(cyvitecPreferences), as CyvitecApiService does, against a
 * different base URL.
 */
package com.cyvitec.cyvitec.api

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.menucomponents.MenuComponentResponse
import com.cyvitec.cyvitec.models.network.HttpError
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MenuDeliveryService {
    /**
     * subTermId fills the path and userId becomes a query, so "abc" and 42 request
     * subTerms/abc/menu?userID=42 under the base URL.
     */
    @GET("subTerms/{subTermId}/menu")
    suspend fun getMenuComponents(
        @Path("subTermId") subTermId: String, @Query(
            "userID"
        ) userId: Int
    ): ApiResult<MenuComponentResponse, HttpError>

    companion object {
        fun buildClient(
            cyvitecPreferences: CyvitecPreferences,
            url: String = "https://menus.services.mealsvc.example/v1/"
        ) = retrofitBuilder()
            .baseUrl(url)
            .client(defaultHttpClientBuilder(cyvitecPreferences).build())
            .build()
            .create(MenuDeliveryService::class.java)
    }
}
