package com.cyvitec.cyvitec.order.filter.list

import androidx.compose.runtime.MutableState

internal class ToggleFilterCheckClickLambda(
    private val onCheckChanged: (Boolean, String) -> Unit,
    private val filter: FilterListViewModel.DisplayFilter.Toggle,
    private val checkedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Local state flips before the callback, so the callback gets the already-updated value.
        val newValue = !checkedState.value
        checkedState.value = newValue
        onCheckChanged(checkedState.value, filter.key)
    }
}
