/*
 * An immutable value holding a feedback prompt's text, its response options, a text-field flag and
 * a termId.
 */
package com.cyvitec.cyvitec.order.util

public data class FeedbackDataModel(val airtableTableID: String, val buttonTitle: String?, val responseOptions: List<ResponseOption>, val showTextField: Boolean, val subtitle: String?, val title: String, val termId: Int)
