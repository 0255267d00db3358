/*
 * Describes an issue-report form, and every one of its fields may be null.
 */
package com.cyvitec.cyvitec.models

data class IssueReport(
    val id: String?,
    val displayTitle: String?,
    val formBody: List<IssueReportFormBody>?,
    val relatedHelpArticles: List<IssueReportRelatedHelpArticle>?
)
