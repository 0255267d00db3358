/*
 * Groups the handlers for support actions, order tracking, issue reports and bottom-sheet events,
 * each defaulting to a no-op.
 */
package com.cyvitec.cyvitec.support

/**
 * Callers can set only the handlers they need; the chat and support-item handlers take nullable
 * arguments and must handle null.
 */
data class SupportCallbacks(
    val onChatCallback: (String?) -> Unit = {},
    val onSupportItemCallback: (String?, Long?) -> Unit = { _, _ -> },
    val onCreateTicketCallback: (ZendeskTicket) -> Unit = {},
    val onSelfHelpCallback: () -> Unit = {},
    val onSeeAllSupportItemsCallback: () -> Unit = {},
    val onBottomSheetDismiss: () -> Unit = {},
    val onBottomSheetExpanded: () -> Unit = {},
    val onOrderScreenCallback: () -> Unit = {},
    val onTrackingOrderCallback: () -> Unit = {},
    val onReportAnIssueCallback: () -> Unit = {},
)
