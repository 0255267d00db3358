/*
 * Maps the oven's current state string to an OvenStatus, and any string other than the six listed
 * ones becomes NotConnected.
 */
package com.cyvitec.cyvitec.oven

data class MiniStatusUpdate(
    val previousState: String,
    val currentState: String
) {
    val ovenStatus: OvenStatus
        get() = when (currentState) {
            "preheat",
            "cooking_steady_state",
            "cooking_preset" -> OvenStatus.Cooking
            "cooking_complete",
            "cooking_canceled",
            "cooking_done" -> OvenStatus.Idle
            else -> OvenStatus.NotConnected
        }
}
