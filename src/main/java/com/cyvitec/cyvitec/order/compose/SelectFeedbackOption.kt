package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.MutableIntState

import com.cyvitec.cyvitec.order.util.ResponseOption

/**
 * Click handler that stores this option's value as the selected value; repeated clicks rewrite it.
 */
class SelectFeedbackOption(
    private val option: ResponseOption,
    private val selectedValueDelegate: MutableIntState
) : () -> Unit {
    override fun invoke() {
        updateSelectedValue(selectedValueDelegate, option.value)
    }
}
