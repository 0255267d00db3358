/*
 * Declares the version-two menu listing endpoints: selecting and deselecting a listing on a menu,
 * and reading a user's selections for a menu. All three return ListingSelectionsResponse or an
 * HttpError. buildClient builds the implementation from a caller-supplied client and URL, with no
 * default URL.
 */
package com.cyvitec.cyvitec.api

import com.slack.eithernet.ApiResult
import com.slack.eithernet.DecodeErrorBody
import com.cyvitec.cyvitec.models.listings.ListingSelectionsResponse
import com.cyvitec.cyvitec.models.network.HttpError
import okhttp3.OkHttpClient
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CyvitecApiV2Service {

    /**
     * A leading slash makes Retrofit resolve the path against the host root, so any path segments
     * in the base URL are dropped. Only this POST decodes HTTP error bodies.
     */
    @POST("/menus/{menuId}/listings/{listingID}/selection")
    @DecodeErrorBody
    suspend fun selectListing(
        @Path("menuId") menuId: String,
        @Path("listingID") listingID: String
    ): ApiResult<ListingSelectionsResponse, HttpError>

    @DELETE("/menus/{menuId}/listings/{listingID}/selection")
    suspend fun deselectListing(
        @Path("menuId") menuId: String,
        @Path("listingID") listingID: String
    ): ApiResult<ListingSelectionsResponse, HttpError>

    @GET("/users/{userID}/menuselections/{menuID}")
    suspend fun getMenuSelections(
        @Path("userID") userID: Int,
        @Path("menuID") menuID: String
    ): ApiResult<ListingSelectionsResponse, HttpError>

    companion object {
        fun buildClient(okHttpClient: OkHttpClient, url: String): CyvitecApiV2Service =
            retrofitBuilder()
                .baseUrl(url)
                .client(okHttpClient)
                .build()
                .create(CyvitecApiV2Service::class.java)
    }
}
