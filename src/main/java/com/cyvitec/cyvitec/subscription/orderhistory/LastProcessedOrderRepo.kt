/*
 * Fetches the user's last processed order summary from the v1 API, either the current one or the
 * one for a given day, and keeps each result in memory for the life of this singleton. Both public
 * methods follow the same path: look up a key in lastOrders, otherwise call the matching private
 * network method, which reads the user id from preferences and turns any ApiResult failure into
 * null. The fixed tag and the formatted day strings share one map without clashing.
 */
package com.cyvitec.cyvitec.subscription.orderhistory

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.LastUserOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LastProcessedOrderRepo @Inject constructor(
    private val v1Service: CyvitecApiV1Service,
    private val cyvitecPreferences: CyvitecPreferences,
) {
    /**
     * Only non-null results are stored, so a failed request is tried again on the next call.
     */
    private val lastOrders = mutableMapOf<String, LastUserOrder?>()
    /**
     * Key for the order that is not tied to a day; a yyyy-MM-dd string can never equal it.
     */
    private val currentTag = "current_order"

    suspend fun getLastProcessedOrder(): LastUserOrder? {
        if (lastOrders.containsKey(currentTag)) {
            return lastOrders[currentTag]
        }
        val last = getLastProcessedOrderFromNetwork()
        if (last != null) lastOrders[currentTag] = last
        return last
    }

    suspend fun getLastProcessedOrderByDate(dateObject: Date?): LastUserOrder? {
        // Two Dates on the same calendar day in the default time zone give the same key, so they
        // share one cached order and one request.
        val formattedDate = formatDate(dateObject)
        if (lastOrders.containsKey(formattedDate)) {
            return lastOrders[formattedDate]
        }
        val last = getLastProcessedOrderFromNetwork(formattedDate)
        if (last != null) lastOrders[formattedDate] = last
        return last
    }

    private fun formatDate(date: Date?): String {
        // Locale.US keeps the digits and pattern output the same whatever the device language, and
        // a fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return formatter.format(date)
    }


    private suspend fun getLastProcessedOrderFromNetwork(): LastUserOrder? {
        val userId = cyvitecPreferences.userId()
        val response = v1Service.getLastProcessedOrderSummary(userId)
        // Every Failure case becomes null, so callers cannot tell a missing order from an error.
        return when (response) {
            is ApiResult.Success -> {
                response.value
            }
            is ApiResult.Failure -> {
                null
            }
        }
    }

    private suspend fun getLastProcessedOrderFromNetwork(dateString: String): LastUserOrder? {
        val userId = cyvitecPreferences.userId()
        val response = v1Service.getLastProcessedOrderSummaryByDate(userId, dateString)
        return when (response) {
            is ApiResult.Success -> {
                response.value
            }
            is ApiResult.Failure -> {
                null
            }
        }
    }

}
