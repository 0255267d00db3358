/*
 * Builds one marketplace feedback record from the user's rating, comment and prompt details. It
 * stamps the record with the stored user ID and the current UTC time, then passes it to
 * MarketplaceFeedbackRepo for posting. The Boolean the repo returns goes straight back to the
 * caller.
 */
package com.cyvitec.cyvitec.order

import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.marketplaceFeedback.MarketplaceFeedback
import com.cyvitec.cyvitec.models.marketplaceFeedback.MarketplaceFeedbackRecord
import com.cyvitec.cyvitec.models.marketplaceFeedback.MarketplaceFeedbackRequest

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MarketplaceFeedbackUseCase @Inject constructor(
    private val marketplaceFeedbackRepo: MarketplaceFeedbackRepo,
    private val cyvitecPreferences: CyvitecPreferences
) {
    suspend fun postMarketplaceFeedback(
        rate: Int,
        comments: String?,
        airTableUri: String?,
        title: String?,
        subTitle: String?,
        promptID: String?
    ): Boolean {

        // A null title, subtitle or prompt ID becomes an empty string, but a null comment stays
        // null. The user ID is read from preferences each time this method is called.
        val feedback = MarketplaceFeedback(
            userID = cyvitecPreferences.userId(),
            rating = rate,
            comment = comments,
            promptTitle = title.orEmpty(),
            promptSubtitle = subTitle.orEmpty(),
            createdAt = getCurrentDateTime(Date()),
            promptID = promptID.orEmpty()
        )
        // The request always wraps exactly one record.
        val marketplaceFeedbackRequest = MarketplaceFeedbackRequest(records = listOf(MarketplaceFeedbackRecord(fields = feedback)))
        return marketplaceFeedbackRepo.postMarketplaceFeedback(
            request = marketplaceFeedbackRequest, airTableUri = airTableUri.orEmpty()
        )
    }

    fun getCurrentDateTime(currentDateTime: Date): String {
        // The Z is a quoted literal, not a zone pattern, so it is only correct because the next
        // line fixes the formatter to UTC. A new formatter is built on each call, so no formatter
        // state is shared between calls.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(currentDateTime)
    }
}
