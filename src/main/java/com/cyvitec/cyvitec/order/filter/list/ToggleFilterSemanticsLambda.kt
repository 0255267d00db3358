package com.cyvitec.cyvitec.order.filter.list

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

/**
 * lambda expression for Modifier semantics
 *
 * @param filter - The data filter that represents the UI of the toggle filter
 * @param selected - value for is set the toggle filter
 * @param notSelected - value for is not set the toggle filter
 * @param checkedState - reference to a mutable state of type boolean representing the
 * enabled state of the toggle
 */
internal class ToggleFilterSemanticsLambda(
    private val filter: FilterListViewModel.DisplayFilter.Toggle,
    private val selected: String,
    private val notSelected: String,
    private val checkedState: MutableState<Boolean>,
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Screen readers announce the filter title as the description and a selected or not-selected
     * state.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = filter.title
        // checkedState is read each time semantics are built, so the announced state follows the
        // toggle.
        semantics.stateDescription = if (checkedState.value) selected else notSelected
    }
}
