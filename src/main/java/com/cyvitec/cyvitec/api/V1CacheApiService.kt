/*
 * Declares version-one GET endpoints for review chips, meal suggestions, subscription types, meal
 * filters, single meals and third-party vendors. All of them are served through a client built by
 * cacheHttpClient. buildClient builds that client from the context, preferences and cacheTime,
 * then attaches it to a Retrofit instance with the given base URL. Every method returns an
 * ApiResult typed with HttpError.
 */
package com.cyvitec.cyvitec.api

import android.content.Context
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.MealResponse
import com.cyvitec.cyvitec.models.SubscriptionTypeResponse
import com.cyvitec.cyvitec.models.network.CookableChipResponse
import com.cyvitec.cyvitec.models.network.FilterGroup
import com.cyvitec.cyvitec.models.network.FilterMeals
import com.cyvitec.cyvitec.models.network.HttpError
import com.cyvitec.cyvitec.models.network.SuggestionResponse
import com.cyvitec.cyvitec.models.network.ThirdPartyVendorResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface V1CacheApiService {

    @GET("cookablereviewchips")
    suspend fun getReviewChips(): ApiResult<CookableChipResponse, HttpError>

    /**
     * The user id is a path segment here. Elsewhere in these services it follows a users segment.
     */
    @GET("mealsuggestions/{userId}")
    suspend fun getMealSuggestions(@Path("userId") userId: Int): ApiResult<SuggestionResponse, HttpError>

    @GET("users/{userId}/subscriptionTypes")
    suspend fun getSubscriptionTypes(@Path("userId") userId: Int): ApiResult<SubscriptionTypeResponse, HttpError>

    @GET("subTerms/{subTermID}/filters")
    suspend fun getSubTermMealFilters(@Path("subTermID") subTermID: String): ApiResult<List<FilterMeals>, HttpError>

    @GET("filters/meals")
    suspend fun getFilters(): ApiResult<List<FilterGroup>, HttpError>

    /**
     * Unlike most ids in these services, mealId is an Int.
     */
    @GET("users/{userId}/meals/{mealId}")
    suspend fun getMeal(@Path("userId") userId: Int, @Path("mealId") mealId: Int): ApiResult<MealResponse, HttpError>

    @GET("thirdPartyVendors")
    suspend fun getThirdPartyVendors(): ApiResult<List<ThirdPartyVendorResponse>, HttpError>

    companion object {
        // reviewChipPath, filterPath and vendorsPath equal whole endpoint paths. The other
        // constants match single segments inside the path templates, such as subTerms in
        // getSubTermMealFilters and meals in getMeal. Keep them in step when a path changes.
        const val reviewChipPath = "cookablereviewchips"
        const val subTermsPath = "subTerms"
        const val filterPath = "filters/meals"
        const val mealSuggestionsPath = "mealsuggestions"
        const val mealsByIdPath = "meals"
        const val subscriptionTypePath = "subscriptionTypes"
        const val vendorsPath = "thirdPartyVendors"

        // Because url has a default but cyvitecPreferences does not, a caller keeping the default
        // URL must pass cyvitecPreferences and later arguments by name. cacheTime falls back to
        // defaultCacheTime.
        fun buildClient(
            context: Context,
            url: String = "https://api.beta.example/v1/",
            cyvitecPreferences: CyvitecPreferences,
            cacheTime: Int = defaultCacheTime
        ): V1CacheApiService = retrofitBuilder()
            .baseUrl(url)
            .client(cacheHttpClient(context, cyvitecPreferences, cacheTime).build())
            .build()
            .create(V1CacheApiService::class.java)
    }
}
