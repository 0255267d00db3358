/*
 * Models which bottom sheet is shown; each variant except Hidden carries the button callbacks it
 * runs.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.plan

sealed class BottomSheetState {
    data object Hidden : BottomSheetState()
    /**
     * Both callbacks default to no-ops, so an unset button does nothing.
     */
    data class ConfirmDismiss(
        val confirm: () -> Unit = {},
        val reject: () -> Unit = {}

    ) : BottomSheetState()
    data class GenericError(val confirm: () -> Unit) : BottomSheetState()
    data class SuccessConfirmation(val confirm: () -> Unit = {}) :BottomSheetState()
    data class NoPayment(val reject: () -> Unit = {}) : BottomSheetState()
}
