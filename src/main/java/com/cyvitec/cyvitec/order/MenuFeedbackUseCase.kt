/*
 * Turns a menu rating and an optional comment into one Airtable feedback record. The record is
 * tagged with the term, the stored user ID, the android source marker and a UTC creation time. It
 * is posted through MenuFeedbackRepo, and the repo's success flag is returned.
 */
package com.cyvitec.cyvitec.order

import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.menuFeedback.FeedbackFields
import com.cyvitec.cyvitec.models.menuFeedback.MenuFeedbackRecord
import com.cyvitec.cyvitec.models.menuFeedback.MenuFeedbackRequest

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MenuFeedbackUseCase @Inject constructor(
    private val menuFeedbackRepo: MenuFeedbackRepo,
    private val cyvitecPreferences: CyvitecPreferences,
) {
    suspend fun postMenuFeedback(
        rateValue: Int,
        comments: String?,
        termId: Int,
        airtableUri: String?
    ): Boolean {

        // The comment is stored exactly as given, and null is kept as null. The airtableUri below
        // is likewise passed on without any orEmpty default.
        val feedback = FeedbackFields(
            rating = rateValue,
            termID = termId,
            userID = cyvitecPreferences.userId(),
            source = ANDROID_SOURCE,
            userComment = comments,
            createdAt = getCurrentDateTime(Date())
        )
        val menuFeedbackRequest = MenuFeedbackRequest(records = listOf(MenuFeedbackRecord(fields = feedback)))
        return menuFeedbackRepo.postMenuFeedback(
            request = menuFeedbackRequest, airtableUri = airtableUri
        )
    }

    fun getCurrentDateTime(currentDateTime: Date): String {
        // The trailing Z in the pattern is a literal, so only the UTC zone set below makes it
        // accurate. The formatter is built fresh on each call and is never shared.
        val dateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(currentDateTime)
    }

    companion object {
        const val ANDROID_SOURCE = "android"
        const val DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
