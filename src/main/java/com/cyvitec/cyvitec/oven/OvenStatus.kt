/*
 * Closed set of oven states, which a when expression can match exhaustively.
 */
package com.cyvitec.cyvitec.oven

sealed class OvenStatus {
    object Cooking : OvenStatus()
    object Idle : OvenStatus()
    object NotConnected : OvenStatus()
}
