/*
 * Lists the kinds of form element, each bound by SerializedName to a JSON string. UNKNOWN is bound
 * only to the literal string "unknown".
 */
package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName

enum class IssueReportFormBodyElementType {
    @SerializedName("completedOrderPicker")
    COMPLETED_ORDER_PICKER,
    @SerializedName("orderMealPicker")
    ORDER_MEAL_PICKER,
    @SerializedName("issuePicker")
    ISSUE_PICKER,
    @SerializedName("commentField")
    COMMENT_FIELD,
    @SerializedName("unknown")
    UNKNOWN
}
