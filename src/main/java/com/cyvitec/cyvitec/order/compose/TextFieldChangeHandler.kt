package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Stores each edited TextFieldValue whole, so the selection is kept along with the text.
 */
class TextFieldChangeHandler(
    private val textFieldValueDelegate: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        updateTextFieldValue(textFieldValueDelegate, it)
    }
}
