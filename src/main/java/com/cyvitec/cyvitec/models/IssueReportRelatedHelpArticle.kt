/*
 * Names a related help article by a nullable title and ID.
 */
package com.cyvitec.cyvitec.models

data class IssueReportRelatedHelpArticle(
    val displayTitle: String?,
    val articleID: String?
)
