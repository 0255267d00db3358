package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.cyvitec.cyvitec.order.MenuFeedbackViewModel
import com.cyvitec.cyvitec.order.util.FeedbackDataModel

class SubmitFeedbackAction(
    private val viewModel: MenuFeedbackViewModel,
    private val feedbackData: FeedbackDataModel,
    private val selectedValueDelegate: MutableIntState,
    private val textFieldValueDelegate: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        // Both values are read here, before the resets below; reversing the order would submit an
        // empty comment and 0.
        viewModel.submitMenuFeedback(
            readSelectedValue(selectedValueDelegate),
            readTextFieldValue(textFieldValueDelegate).text,
            feedbackData.termiId,
            feedbackData.airtableTableID
        )
        // Clears the comment and sets the selection back to 0 once submitted, so the form starts
        // over.
        updateTextFieldValue(textFieldValueDelegate, TextFieldValue(""))
        updateSelectedValue(selectedValueDelegate, 0)
    }
}
