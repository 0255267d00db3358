/*
 * Holds one option of an issue report: an order, tags, child ids and optional selectable options.
 */
package com.cyvitec.cyvitec.models

data class IssueReportSectionedOption(
        val id: String?,
        val displayOrder: Int,
        val tags: List<IssueReportTagElementType>,
        val children: List<String>,
        val allowsMultipleSelections: Boolean?,
        val options: List<String>?
)
