/*
 * Holds one support entry, which points to a Zendesk article or section, a url or an action, and
 * whose title is also passed to BaseSupportItem.
 */
package com.cyvitec.cyvitec.models

data class SupportItem(val id: String?, override val title: String?, val icon: SupportIcon?, val order: Int?, val zendeskArticleID: String?, val zendeskSectionID: Long?, val supportUrl: String?, val action: SupportAction?): BaseSupportItem(title)
