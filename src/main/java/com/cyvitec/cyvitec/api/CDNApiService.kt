/*
 * Declares read-only GET calls that fetch static JSON files from the content host. Each result is
 * parsed with Gson and wrapped in ApiResult, with HttpError on failure. buildClient uses a plain
 * OkHttp client with no token interceptor and no disk cache, unlike the clients built in ApiUtil.
 * A caller builds one client and then awaits any of the suspend calls.
 */
package com.cyvitec.cyvitec.api

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.models.CookingConstraints
import com.cyvitec.cyvitec.models.FeatureFlags
import com.cyvitec.cyvitec.models.HomeScreenConfigData
import com.cyvitec.cyvitec.models.ListingData
import com.cyvitec.cyvitec.models.Tutorial
import com.cyvitec.cyvitec.models.menucomponents.MenuComponentResponse
import com.cyvitec.cyvitec.models.network.HttpError
import com.cyvitec.cyvitec.models.network.MappConfig
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import com.cyvitec.cyvitec.stcgroceries.models.StcScreen
import okhttp3.OkHttpClient
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * CDN for content
 */
interface CDNApiService {
    companion object {
        /**
         * The default base URL ends in a slash, which Retrofit requires before it resolves
         * relative paths like those below.
         */
        fun buildClient(baseUrl: String = "https://cdn.example/"): CDNApiService {
            val client = OkHttpClient().newBuilder().addDebugLogging().build()
            return retrofitBuilder().baseUrl(baseUrl)
                .client(client).build().create(CDNApiService::class.java)
        }

        const val tutorialPath = "tutorials/android.json"
    }

    @GET("homeScreen/config.json")
    suspend fun getHomeScreenConfigData(): ApiResult<HomeScreenConfigData, HttpError>

    @GET("public/termstatuses.json")
    suspend fun publicTermstatuses(): ApiResult<List<TermStatusesItem>, HttpError>

    @GET(tutorialPath)
    suspend fun getTutorials(): ApiResult<List<Tutorial>, HttpError>

    @GET("features/feature-flags.json")
    suspend fun getFeatureFlags(): ApiResult<FeatureFlags, HttpError>

    @GET("mapp/stcg/root_view.json")
    suspend fun getStcLayout(): ApiResult<StcScreen, HttpError>

    @GET("mapp/listing-summaries/listing-summaries.json")
    suspend fun getListings(): ApiResult<ListingData, HttpError>

    /**
     * Retrofit URL-encodes subermId and substitutes it into the file name, so abc gives
     * menu/components_abc.json.
     */
    @GET("menu/components_{subermId}.json")
    suspend fun getMenuComponents(@Path("subermId")subermId: String): ApiResult<MenuComponentResponse, HttpError>

    @GET("ovens/constraints.json")
    suspend fun getOvenConstraints(): ApiResult<CookingConstraints, HttpError>

    @GET("mapp/configuration.json")
    suspend fun getMapConfigAsync(): ApiResult<MappConfig, HttpError>
}
