/*
 * Names the registration UI stages, declared in order from Idle to Ready.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models

enum class BLEBlinkupRegistrationUIStep {
    Idle,
    FetchingRegistration,
    TransferringWiFi,
    Reset,
    Waiting,
    Registering,
    Ready,
}
