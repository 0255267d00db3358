@file:JvmName("BLEBlinkUpStateKt")

package com.cyvitec.cyvitec.models.ble

/**
 *  Returns the state that follows this one in the blink-up sequence.
 */
fun BLEBlinkUpState.nextState(): BLEBlinkUpState {
    // The when has no else branch, so a new enum value won't compile until its successor is chosen
    // here.
    return when (this) {
        BLEBlinkUpState.TOKEN -> BLEBlinkUpState.PLANID
        BLEBlinkUpState.PLANID -> BLEBlinkUpState.SSID
        BLEBlinkUpState.SSID -> BLEBlinkUpState.PASSWORD
        BLEBlinkUpState.PASSWORD -> BLEBlinkUpState.TRIGGER
        BLEBlinkUpState.TRIGGER -> BLEBlinkUpState.DONE
        BLEBlinkUpState.IDLE -> BLEBlinkUpState.IDLE   // NOTE: can't transition back to IDLE once we leave...
        BLEBlinkUpState.DONE -> BLEBlinkUpState.DONE   // ... or the DONE state once we reach it
    }
}
