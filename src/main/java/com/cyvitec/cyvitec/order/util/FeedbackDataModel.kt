package com.cyvitec.cyvitec.order.util

/**
 * buttonTitle and subtitle are the only nullable fields.
 */
public data class FeedbackDataModel(val airtableTableID: String, val buttonTitle: String?, val responseOption: List<ResponseOption>, val showTextField: Boolean, val subtitle: String?, val title: String, val termiId: Int)
