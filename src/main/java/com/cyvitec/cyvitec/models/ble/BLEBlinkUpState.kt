/*
 * Lists the blink-up steps; nextState advances TOKEN through DONE, while IDLE stays put.
 */
package com.cyvitec.cyvitec.models.ble

enum class BLEBlinkUpState {
    IDLE,
    TOKEN,
    PLANID,
    SSID,
    PASSWORD,
    TRIGGER,
    DONE
}
