/*
 * Wraps the payment-source API calls for the customer whose id is stored in preferences. Each
 * method reads customerId and userId from preferences, calls the API service, and reduces the
 * ApiResult to a plain list or boolean. A missing customer id or any failed result gives an empty
 * list or false. getDefaultPaymentSource builds on fetchPaymentSources, so each call makes a fresh
 * request.
 */
package com.cyvitec.cyvitec.core.usecases

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.PaymentSource
import com.cyvitec.cyvitec.models.network.DefaultPaymentRequest

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserPaymentUsecase @Inject  constructor(
    private val cyvitecApiService: CyvitecApiService,
    private val cyvitecPreferences: CyvitecPreferences,
) {
    suspend fun fetchPaymentSources(): List<PaymentSource> {
        // Without a stored customer id no request is made.
        val customerId = cyvitecPreferences.customerId ?: return emptyList()
        val userId = cyvitecPreferences.userId()
        val res = cyvitecApiService.getCustomerPaymentRecord(userId, customerId)
        return when (res) {
            is ApiResult.Success -> {
                val defaultSource = res.value.default_source
                res.value.sources.data.map {
                    // Flags the default by id match: with default_source "a" and sources "a", "b",
                    // only "a" gets isDefault true.
                    it.copy(isDefault = it.id == defaultSource)
                }
            }

            else -> emptyList()
        }
    }

    suspend fun getDefaultPaymentSource(): PaymentSource? {
        val sources = fetchPaymentSources()
        // Returns null when the list is empty or no source matched default_source.
        return sources.firstOrNull { it.isDefault }
    }

    suspend fun setDefaultPayment(sourceId: String): Boolean {
        val customerId = cyvitecPreferences.customerId ?: return false
        val userId = cyvitecPreferences.userId()
        val request = DefaultPaymentRequest(sourceId)
        val res = cyvitecApiService.setDefaultPaymentSource(userId, customerId, request)
        // The response body is dropped; only success or failure is reported.
        return res is ApiResult.Success
    }

    suspend fun deletePaymentSource(sourceId: String): Boolean {
        val customerId = cyvitecPreferences.customerId ?: return false
        val userId = cyvitecPreferences.userId()
        val res = cyvitecApiService.removePaymentSource(userId, customerId, sourceId)
        return res is ApiResult.Success
    }
}
