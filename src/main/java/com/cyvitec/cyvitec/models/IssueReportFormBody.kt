/*
 * One form element: only sectionedOptions is non-nullable, and every other field may be null.
 */
package com.cyvitec.cyvitec.models

data class IssueReportFormBody(
    val elementKey: IssueReportFormBodyElementType?,
    val inputOptional: Boolean?,
    val order: Int?,
    val fieldTitle: String?,
    val sectionedOptions: List<IssueReportSectionedOption>,
    val allowsMultipleSelections: Boolean?,
)
