package com.cyvitec.cyvitec.order.filter.list

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

/**
 * The state description follows expandedState: when expanded, screen readers hear the hide text,
 * otherwise the expand text.
 */
internal class FilterDetailCardSemantics(
    private val textDescription: String,
    private val hideDescription: String,
    private val expandDescription: String,
    private val expandedState: MutableState<Boolean>
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = textDescription
        receiver.stateDescription = if (expandedState.value) hideDescription else expandDescription
    }
}
