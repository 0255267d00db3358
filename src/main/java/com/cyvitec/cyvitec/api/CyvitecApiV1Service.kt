/*
 * Declares the version-one REST endpoints as suspend Retrofit methods, covering subscription
 * state, order history, user info, meal selections, term statuses, reviews, purchases, cook
 * routines and barcodes. Every method returns an EitherNet ApiResult, which holds either the
 * decoded success body or a failure typed with HttpError. Only the methods marked @DecodeErrorBody
 * ask EitherNet to decode an HTTP error response into HttpError. The companion's buildClient turns
 * the interface into a working implementation by attaching a caller-supplied OkHttpClient and a
 * base URL.
 */
package com.cyvitec.cyvitec.api

import com.slack.eithernet.ApiResult
import com.slack.eithernet.DecodeErrorBody
import com.cyvitec.cyvitec.models.CookByBarcodeRequest
import com.cyvitec.cyvitec.models.IntentRoutinePost
import com.cyvitec.cyvitec.models.IntentRoutineWrapper
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.models.PauseCancelRequest
import com.cyvitec.cyvitec.models.SubscribeRequest
import com.cyvitec.cyvitec.models.User
import com.cyvitec.cyvitec.models.UserBarcodes
import com.cyvitec.cyvitec.models.network.CookableReviewRequest
import com.cyvitec.cyvitec.models.network.CreateCookableReviewResponse
import com.cyvitec.cyvitec.models.network.CreateMealselection
import com.cyvitec.cyvitec.models.network.GenericResponse
import com.cyvitec.cyvitec.models.network.GetReviewSummariesResponse
import com.cyvitec.cyvitec.models.network.HttpError
import com.cyvitec.cyvitec.models.network.MealDeleteResponse
import com.cyvitec.cyvitec.models.network.MealSelectionResponse
import com.cyvitec.cyvitec.models.network.PurchaseProductResponse
import com.cyvitec.cyvitec.models.network.PurchaseRequest
import com.cyvitec.cyvitec.models.network.SubscriptionPrefRequest
import com.cyvitec.cyvitec.models.network.SwapMealSelections
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import com.cyvitec.cyvitec.models.network.ThirdParyPurchase
import com.cyvitec.cyvitec.models.network.UserTermStatus
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.LastUserOrder
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.OrderHistoryResponse
import okhttp3.OkHttpClient
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths have no leading slash, so Retrofit appends them to the path of the base URL passed to
 * buildClient.
 */
interface CyvitecApiV1Service {

    /**
     * Cancel, pause and subscribe all PUT to the same subscription resource. Only the last path
     * segment picks the target state.
     */
    @PUT("users/{userId}/subscription/canceled")
    suspend fun cancelSubscription(
        @Path("userId") userId: Int,
        @Body body: PauseCancelRequest
    ): ApiResult<GenericResponse, HttpError>

    /**
     * Takes the same PauseCancelRequest body as cancelSubscription, so the URL alone tells the
     * server which action is meant.
     */
    @PUT("users/{userId}/subscription/pause")
    suspend fun pauseSubscription(
        @Path("userId") userId: Int,
        @Body body: PauseCancelRequest
    ): ApiResult<GenericResponse, HttpError>

    /**
     * Unlike cancel and pause, activation sends a SubscribeRequest body.
     */
    @PUT("users/{userId}/subscription/active")
    suspend fun subscribeToPlan(
        @Path("userId") userId: Int,
        @Body body: SubscribeRequest
    ): ApiResult<GenericResponse, HttpError>

    @PUT("users/{userId}/subscriptionPreferences")
    suspend fun updateSubscriptionPreferences(
        @Path("userId") userId: Int,
        @Body prefRequest: SubscriptionPrefRequest
    ): ApiResult<GenericResponse, HttpError>

    /**
     * The default page of 0 is filled in by Kotlin at the call site, so the page query is always
     * sent. A call with no page argument requests page 0.
     */
    @GET("users/{userID}/orderHistoryReceipts/updated")
    suspend fun getOrderHistory(
        @Path("userID") userID: Int,
        @retrofit2.http.Query("page") page: Int = 0
    ): ApiResult<OrderHistoryResponse, HttpError>

    /**
     * Shares its path with getLastProcessedOrderSummaryByDate but sends no date query.
     */
    @GET("users/{userID}/lastProcessedOrderSummary")
    suspend fun getLastProcessedOrderSummary(@Path("userID") userID: Int): ApiResult<LastUserOrder, HttpError>

    /**
     * Retrofit URL-encodes the date string and sends it as the date query on the same path as
     * getLastProcessedOrderSummary.
     */
    @GET("users/{userID}/lastProcessedOrderSummary")
    suspend fun getLastProcessedOrderSummaryByDate(
        @Path("userID") userID: Int,
        @Query("date") date: String
    ): ApiResult<LastUserOrder, HttpError>

    // GET User Information
    @GET("users/{userId}")
    suspend fun getUserInfo(
        @Path("userId") userId: Int
    ): ApiResult<User, HttpError>

    /**
     * Retrofit URL-encodes the subTermID path value, so reserved characters in it cannot split the
     * path.
     */
    @GET("subTerms/{subTermID}/mealSummaries")
    suspend fun getMealSummaries(
        @Path("subTermID") subTermID: String
    ): ApiResult<List<MealSummary>, HttpError>

    @PUT("users/{userId}/subterms/{subtermID}/mealselections")
    @DecodeErrorBody
    suspend fun addMealExtra(
        @Path("userId") userId: Int,
        @Path("subtermID") subtermID: String,
        @Body mealSelectionsItem: SwapMealSelections
    ): ApiResult<GenericResponse, HttpError>

    /**
     * The {userId} placeholder is bound through the annotation value, so the Kotlin parameter name
     * userID has no effect on the URL.
     */
    @GET("users/{userId}/termStatuses")
    suspend fun getUserTermStatus(
        @Path("userId") userID: Int
    ): ApiResult<List<TermStatusesItem>, HttpError>

    /**
     * POST creates a term status and returns the created item. updateUserTermStatus then addresses
     * an existing one by termStatusId.
     */
    @POST("users/{userId}/termStatus")
    suspend fun createUserTermStatus(
        @Path("userId") userId: Int,
        @Body userTermStatus: UserTermStatus
    ): ApiResult<TermStatusesItem, HttpError>

    /**
     * Both the user and the term status id go in the path, and the full UserTermStatus body is
     * sent with them.
     */
    @PUT("users/{userId}/termStatus/{termStatusId}")
    suspend fun updateUserTermStatus(
        @Path("userId") userId: Int,
        @Path("termStatusId") termStatusId: String,
        @Body userTermStatus: UserTermStatus
    ): ApiResult<TermStatusesItem, HttpError>

    @POST("users/{userId}/mealSelections")
    @DecodeErrorBody
    suspend fun addMealSelection(
        @Path("userId") userId: Int,
        @Body mealSelectionsItem: CreateMealselection
    ): ApiResult<MealSelectionResponse, HttpError>

    /**
     * Parameters are declared selectionId first, the reverse of the path order. Positional callers
     * must follow this declaration order. Retrofit binds the values by annotation name.
     */
    @DELETE("users/{userId}/mealSelections/{selectionId}")
    suspend fun deleteMealSelection(
        @Path("selectionId") selectionId: String,
        @Path("userId") userId: Int
    ): ApiResult<MealDeleteResponse, HttpError>

    @GET("users/{userId}/cookableReviewSummaries")
    suspend fun getReviewSummaries(
        @Path("userId") userId: Int
    ): ApiResult<GetReviewSummariesResponse, HttpError>

    @POST("products/{productID}/purchase")
    suspend fun purchaseProduct(
        @Path("productID") productID: String,
        @Body body: PurchaseRequest
    ): ApiResult<PurchaseProductResponse, HttpError>

    /**
     * Decodes HTTP error bodies into HttpError, so a failed validation can carry the server's
     * error details.
     */
    @POST("users/{userID}/validateThirdPartyVendorPurchase")
    @DecodeErrorBody
    suspend fun validate3rdPartyPurchase(
        @Path("userID") userID: Int,
        @Body thirdParyPurchase: ThirdParyPurchase
    ): ApiResult<GenericResponse, HttpError>

    /**
     * No user id appears in the path, so the review is identified only by the request body.
     */
    @POST("cookablereviews")
    suspend fun postReview(@Body cookableReviewRequest: CookableReviewRequest): ApiResult<CreateCookableReviewResponse, HttpError>

    /**
     * Creation sends an IntentRoutinePost and gets back an IntentRoutineWrapper. Update and delete
     * then address that routine by its barcode.
     */
    @POST("users/{userId}/cookRoutines")
    suspend fun createUserRoutine(@Path("userId") userId: Int, @Body routine: IntentRoutinePost): ApiResult<IntentRoutineWrapper, HttpError>
    
    /**
     * The update body is the wrapper type that creation returns, not the IntentRoutinePost used to
     * create.
     */
    @PUT("users/{userId}/cookRoutines/{routineBarcode}")
    suspend fun updateUserRoutine(@Path("userId") userId: Int, @Path("routineBarcode") routineBarcode: String, @Body routine: IntentRoutineWrapper): ApiResult<IntentRoutineWrapper, HttpError>

    @DELETE("users/{userId}/cookRoutines/{routineBarcode}")
    suspend fun deleteUserRoutine(@Path("userId") userId: Int, @Path("routineBarcode") routineBarcode: String): ApiResult<GenericResponse, HttpError>

    /**
     * Looks up a routine by oven model and barcode. getIntentRoutineByBarcode looks one up for a
     * specific user and oven.
     */
    @GET("ovenModels/{modelID}/intentRoutines/{routineBarcode}")
    suspend fun getIntentRoutineByModelAndBarcode(
        @Path("modelID") modelID: String,
        @Path("routineBarcode") routineBarcode: String
    ): ApiResult<IntentRoutineWrapper, HttpError>

    @GET("users/{userId}/oven/{ovenId}/intentRoutine/{routineBarcode}")
    suspend fun getIntentRoutineByBarcode(
        @Path("userId") userId: Int,
        @Path("ovenId") ovenId: String,
        @Path("routineBarcode") routineBarcode: String
    ): ApiResult<IntentRoutineWrapper, HttpError>
    
    /**
     * Annotation order does not matter to Retrofit. Error bodies from a failed cook start are
     * decoded into HttpError.
     */
    @DecodeErrorBody
    @POST("users/{userId}/ovens/{ovenId}/cook/start")
    suspend fun cookByBarcode(
        @Path("userId") userId: Int,
        @Path("ovenId") ovenId: String,
        @Body body: CookByBarcodeRequest
    ): ApiResult<IntentRoutineWrapper, HttpError>
    
    @GET("users/{userId}/barcodes")
    suspend fun getUserBarcodes(
        @Path("userId") userId: Int
    ): ApiResult<List<UserBarcodes>, HttpError>

    companion object {
        // The default base URL ends in a slash, which Retrofit requires of any base URL. A
        // caller-supplied url without a trailing slash makes Retrofit throw an
        // IllegalArgumentException.
        fun buildClient(
            okHttpClient: OkHttpClient, url:
            String = "https://api.beta.example/v1/"
        ): CyvitecApiV1Service {
            return retrofitBuilder()
                .baseUrl(url)
                .client(okHttpClient)
                .build()
                .create(CyvitecApiV1Service::class.java)
        }
    }
}
