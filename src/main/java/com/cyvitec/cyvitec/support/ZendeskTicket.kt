/*
 * Carries the subject, description and optional extra tags for a Zendesk ticket.
 */
package com.cyvitec.cyvitec.support

data class ZendeskTicket(
    val subject: String,
    val description: String,
    val tags: List<String> = emptyList(),
)
