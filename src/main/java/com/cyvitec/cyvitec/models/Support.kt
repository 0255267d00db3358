/*
 * Holds support content: issue-reporting entries plus sections of support items.
 */
package com.cyvitec.cyvitec.models

data class Support(val issueReporting: List<IssueReport>, val sections: List<SupportSection>)
