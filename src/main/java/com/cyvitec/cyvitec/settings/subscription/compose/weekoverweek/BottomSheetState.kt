/*
 * Sealed sheet states: Hidden, or one of four prompt variants, each carrying a confirm callback
 * and most of them a reject callback.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek

sealed class BottomSheetState {
    data object Hidden : BottomSheetState()
    /**
     * Callbacks default to no-ops, and equals compares lambdas by reference, so instances holding
     * different lambda objects are unequal.
     */
    data class GenericError(val confirm: () -> Unit = {}) : BottomSheetState()
    data class LossOfMeals(
        val explination : String = "",
        val confirm: () -> Unit = {},
        val reject: () -> Unit = {},
    ) : BottomSheetState()
    data class ConfirmDismiss(val confirm: () -> Unit = {}, val reject : () -> Unit = {}) : BottomSheetState()
    data class SwitchDeliveryPrompt(
        val alternateDate : String = "",
        val confirm: () -> Unit = {}, val reject : () -> Unit = {}) : BottomSheetState()
}
