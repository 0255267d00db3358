/*
 * Declares the main account API as Retrofit suspend endpoints, all but validateGiftCard scoped
 * under users/{userID}, covering ovens, cooking, custom meal barcodes, subscriptions, gift cards,
 * coupons, shipping, push tokens and payment sources. Every call returns an ApiResult whose
 * failure type is HttpError. buildClient sets the base URL and a client from
 * defaultHttpClientBuilder(cyvitecPreferences). Each path is relative, so it is appended to that
 * base.
 */
package com.cyvitec.cyvitec.api

import com.slack.eithernet.ApiResult
import com.slack.eithernet.DecodeErrorBody
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.AddressAddResponse
import com.cyvitec.cyvitec.models.AddressValidationResponse
import com.cyvitec.cyvitec.models.BarcodeAssigment
import com.cyvitec.cyvitec.models.CustomerRecord
import com.cyvitec.cyvitec.models.Oven
import com.cyvitec.cyvitec.models.OvenCookHistory
import com.cyvitec.cyvitec.models.OvenStatusDetails
import com.cyvitec.cyvitec.models.ServerAddress
import com.cyvitec.cyvitec.models.User
import com.cyvitec.cyvitec.models.network.AddPaymentRequest
import com.cyvitec.cyvitec.models.network.AddPaymentResponse
import com.cyvitec.cyvitec.models.network.AssignBarcodeRequest
import com.cyvitec.cyvitec.models.network.BarcodeRequest
import com.cyvitec.cyvitec.models.network.ChangeOvenNameRequest
import com.cyvitec.cyvitec.models.network.CouponRequest
import com.cyvitec.cyvitec.models.network.DefaultPaymentRequest
import com.cyvitec.cyvitec.models.network.GenericResponse
import com.cyvitec.cyvitec.models.network.HttpError
import com.cyvitec.cyvitec.models.network.PushTokenRequest
import com.cyvitec.cyvitec.models.network.PushTokenResponse
import com.cyvitec.cyvitec.models.network.RegisterCyvitecRequest
import com.cyvitec.cyvitec.models.network.TermSkipRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CyvitecApiService {

    @GET("users/{userID}/ovens")
    suspend fun getAllUserOvens(@Path("userID") userID: Int): ApiResult<List<Oven>, HttpError>

    /**
     * A rename uses PUT on the same oven path that deleteOven uses with DELETE. Retrofit
     * URL-encodes path values, so an ovenID holding a / is sent as %2F instead of adding a path
     * segment.
     */
    @PUT("users/{userID}/ovens/{ovenID}")
    suspend fun changeOvenName(
        @Path("userID") userID: Int,
        @Path("ovenID") ovenID: String,
        @Body body: ChangeOvenNameRequest
    ): ApiResult<GenericResponse, HttpError>

    @DELETE("users/{userID}/ovens/{ovenID}")
    suspend fun deleteOven(
        @Path("userID") userID: Int,
        @Path("ovenID") ovenID: String
    ): ApiResult<GenericResponse, HttpError>

    /**
     * Reads the cook status of one oven; stopCooking posts to the sibling cook/cancel path and
     * getCookHistory reads cook/history.
     */
    @GET("users/{userID}/ovens/{ovenID}/cook/status")
    suspend fun getOvenStatus(
        @Path("userID") userID: Int,
        @Path("ovenID") ovenID: String
    ): ApiResult<OvenStatusDetails, HttpError>

    /**
     * Registering posts to the same collection path that getAllUserOvens reads, with the oven
     * details in the body rather than the path.
     */
    @POST("users/{userID}/ovens")
    suspend fun registerOven(
        @Path("userID") userID: Int,
        @Body body: RegisterCyvitecRequest
    ): ApiResult<GenericResponse, HttpError>

    @POST("users/{userID}/ovens/{ovenID}/cook/cancel")
    suspend fun stopCooking(
        @Path("userID") userID: Int,
        @Path("ovenID") ovenID: String
    ): ApiResult<GenericResponse, HttpError>

    /**
     * Custom barcode links share one collection path: GET lists them, POST adds one, and
     * removeCustomBarcodeLink deletes with a BarcodeRequest body.
     */
    @GET("users/{userID}/customMealBarcodes")
    suspend fun getCustomBarcodes(
        @Path("userID") userID: Int,
    ): ApiResult<List<BarcodeAssigment>, HttpError>

    @POST("users/{userID}/customMealBarcodes")
    suspend fun setCustomBarcodeLink(
        @Path("userID") userID: Int,
        @Body body: AssignBarcodeRequest
    ): ApiResult<GenericResponse, HttpError>

    @PUT("users/{userID}/deactivate")
    suspend fun deactivateUser(
        @Path("userID") userID: Int,
    ): ApiResult<GenericResponse, HttpError>

    @HTTP(method = "DELETE", path = "users/{userID}/customMealBarcodes", hasBody = true)
    suspend fun removeCustomBarcodeLink(
        @Path("userID") userID: Int,
        @Body body: BarcodeRequest
    ): ApiResult<GenericResponse, HttpError>

    @DecodeErrorBody()
    @PUT("users/{userID}/giftCard/{cardID}")
    suspend fun redeemGiftCard(
        @Path("cardID") cardId: String,
        @Path("userID") userID: Int,
    ): ApiResult<GenericResponse, HttpError>

    @DecodeErrorBody()
    @GET("giftCards/{cardID}/validate")
    suspend fun validateGiftCard(
        @Path("cardID") cardId: String,
    ): ApiResult<GenericResponse, HttpError>

    @DecodeErrorBody()
    @PUT("users/{userID}/coupon/{SKU}")
    suspend fun applyCoupon(
        @Path("userID") userID: Int,
        @Path("SKU") sku: String,
        @Body couponRequest: CouponRequest
    ): ApiResult<GenericResponse, HttpError>

    /**
     * Skipping and unskipping share the skip path and the TermSkipRequest body, with PUT to skip
     * and DELETE to undo it.
     */
    @PUT("users/{userId}/subscription/skip")
    suspend fun skipTerm(
        @Path("userId") userId: Int,
        @Body body: TermSkipRequest
    ): ApiResult<GenericResponse, HttpError>

    @HTTP(method = "DELETE", path = "users/{userId}/subscription/skip", hasBody = true)
    suspend fun unskipTerm(
        @Path("userId") userId: Int,
        @Body body: TermSkipRequest
    ): ApiResult<GenericResponse, HttpError>

    @POST("users/{userId}/customers/{customerId}/shipping/validate")
    suspend fun validateShippingAddress(
        @Path("userId") userId: Int,
        @Path("customerId") customerId: String,
        @Body body: ServerAddress
    ): ApiResult<AddressValidationResponse, HttpError>

    /**
     * The query is fixed in the annotation, so every update is sent with ignoreValidation=true,
     * whatever the caller passes.
     */
    @PUT("users/{userId}/customers/{customerId}/shipping?ignoreValidation=true")
    suspend fun updateShippingAddress(
        @Path("userId") userId: Int,
        @Path("customerId") customerId: String,
        @Body body: ServerAddress
    ): ApiResult<AddressAddResponse, HttpError>

    /**
     * Registers a push token with PUT; removePushToken sends the same PushTokenRequest shape
     * through DELETE with a body.
     */
    @PUT("users/{userId}/push_tokens")
    suspend fun putPushToken(
        @Path("userId") userId: Int,
        @Body body: PushTokenRequest
    ): ApiResult<PushTokenResponse, HttpError>

    @HTTP(method = "DELETE", path = "users/{userId}/push_tokens", hasBody = true)
    suspend fun removePushToken(
        @Path("userId") userId: Int,
        @Body body: PushTokenRequest
    ): ApiResult<GenericResponse, HttpError>

    @PUT("users/{userId}")
    suspend fun updateUser(
        @Path("userId") userId: Int,
        // An UpdateUserRequest; typed Any so that Gson writes the runtime class's fields (the
        // interface itself has none, and the body went out as {}).
        @Body body: Any
    ): ApiResult<User, HttpError>

    @GET("users/{userId}/ovens/{deviceID}/cook/history")
    suspend fun getCookHistory(
        @Path("userId") userId: Int,
        @Path("deviceID") deviceID: String
    ): ApiResult<List<OvenCookHistory>, HttpError>

    /**
     * All the payment calls nest under users/{userId}/customers/{customerId}. This one reads the
     * customer record, and the calls below add, remove or set the default for its sources.
     */
    @GET("users/{userId}/customers/{customerId}")
    suspend fun getCustomerPaymentRecord(
        @Path("userId") userId: Int,
        @Path("customerId") customerId: String
    ): ApiResult<CustomerRecord, HttpError>

    @DecodeErrorBody()
    @POST("users/{userId}/customers/{customerId}/sources")
    suspend fun addPaymentSource(
        @Path("userId") userId: Int,
        @Path("customerId") customerId: String,
        @Body body: AddPaymentRequest
    ): ApiResult<AddPaymentResponse, HttpError>

    @DELETE("users/{userId}/customers/{customerId}/sources/{sourceId}")
    suspend fun removePaymentSource(
        @Path("userId") userId: Int,
        @Path("customerId") customerId: String,
        @Path("sourceId") sourceId: String
    ): ApiResult<GenericResponse, HttpError>

    @PUT("users/{userId}/customers/{customerId}/defaultPaymentSource")
    suspend fun setDefaultPaymentSource(
        @Path("userId") userId: Int,
        @Path("customerId") customerId: String,
        @Body body: DefaultPaymentRequest
    ): ApiResult<GenericResponse, HttpError>

    companion object {
        // An override url must end in / for Retrofit's baseUrl to accept it.
        fun buildClient(
            cyvitecPreferences: CyvitecPreferences,
            url: String = "https://api.beta.ovenapp.example/v0/"
        ) = retrofitBuilder()
            .baseUrl(url)
            .client(defaultHttpClientBuilder(cyvitecPreferences).build())
            .build()
            .create(CyvitecApiService::class.java)

    }
}
