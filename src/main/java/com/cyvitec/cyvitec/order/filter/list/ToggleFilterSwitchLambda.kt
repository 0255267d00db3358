package com.cyvitec.cyvitec.order.filter.list

import androidx.compose.runtime.MutableState

internal class ToggleFilterSwitchLambda(
    private val onCheckChanged: (Boolean, String) -> Unit,
    private val filter: FilterListViewModel.DisplayFilter.Toggle,
    private val checkedState: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    /**
     * The switch supplies the new value itself, so nothing is flipped here: state and callback
     * take it as given.
     */
    override fun invoke(value: Boolean) {
        checkedState.value = value
        onCheckChanged(value, filter.key)
    }
}
