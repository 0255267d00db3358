/*
 * Opens Zendesk messaging and help-center screens, and creates Zendesk tickets. Chat and every
 * help screen log an analytics event first. createTicket builds a CreateRequest from a
 * ZendeskTicket, with the android and mobile tags placed before the ticket's own tags. It reports
 * the outcome only through its two callbacks. showArticle opens one screen: a single article when
 * an article id is given, otherwise a section's article list, otherwise the help-center index,
 * each with the contact-us button hidden.
 */
package com.cyvitec.cyvitec.support

import android.content.Context
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.logFs
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import javax.inject.Inject
import javax.inject.Singleton
import zendesk.android.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity

@Singleton
class ZendeskStarter @Inject constructor() {
    fun startChat(context: Context) {
        logFs(AnalyticEvent.InitiateChat)
        Zendesk.instance.messaging.showMessaging(context)
    }

    fun createTicket(
        zendeskTicket: ZendeskTicket,
        onTicketCreatedCallback: () -> Unit = {},
        onTicketError: () -> Unit = {},
    ) {
        // If the provider is null, no request is sent and the error callback runs.
        val requestProvider = Support.INSTANCE.provider()?.requestProvider() ?: run {
            onTicketError()
            return
        }
        // For example, tags ["billing"] give ["android", "mobile", "billing"]. Duplicates are
        // kept, so a ticket tag "android" appears twice.
        val tags = mutableListOf("android", "mobile") + zendeskTicket.tags

        val request = CreateRequest().apply {
            subject = zendeskTicket.subject
            setTags(tags)
            description = zendeskTicket.description
        }

        requestProvider.createRequest(
            request,
            object : ZendeskCallback<Request>() {
                override fun onSuccess(request: Request) {
                    onTicketCreatedCallback()
                }
                // errorResponse is ignored, so the caller learns only that creation failed.
                override fun onError(errorResponse: ErrorResponse?) {
                    onTicketError()
                }
            }
        )
    }

    fun showArticle(
        context: Context,
        zendeskArticleID: String? = null,
        zendeskSectionId: Long? = null,
    ) {
        // This config is passed to HelpCenterActivity so articles opened from its list also hide
        // the contact-us button; the single-article branch builds its own.
        val config = ViewArticleActivity.builder()
            .withContactUsButtonVisible(false)
            .config()

        when {
            // An article id wins when both ids are given, and an empty string counts as absent.
            !zendeskArticleID.isNullOrEmpty() -> {
                // The full id string is logged. For example, "12345-reset-password" opens article
                // 12345, and a non-numeric prefix makes toLong throw NumberFormatException.
                logFs(AnalyticEvent.OpensSupportArticle(zendeskArticleID))
                // Only the part before the first '-' is used as the numeric article id.
                ViewArticleActivity.builder(zendeskArticleID.split("-")[0].toLong())
                    .withContactUsButtonVisible(false)
                    .show(context)
            }

            zendeskSectionId != null -> {
                // A section id is logged under the same event as an article id.
                logFs(AnalyticEvent.OpensSupportArticle(zendeskSectionId.toString()))
                HelpCenterActivity.builder()
                    .withArticlesForSectionIds(zendeskSectionId)
                    .withContactUsButtonVisible(false)
                    .withShowConversationsMenuButton(true)
                    .show(context, config)
            }

            else -> {
                logFs(AnalyticEvent.OpensSupportIndex)
                HelpCenterActivity.builder()
                    .withContactUsButtonVisible(false)
                    .withShowConversationsMenuButton(true)
                    .show(context, config)
            }
        }
    }
}
