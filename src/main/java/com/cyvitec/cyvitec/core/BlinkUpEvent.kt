/*
 * Enumerates three BlinkUp event values that carry no extra data.
 */
package com.cyvitec.cyvitec.core

enum class BlinkUpEvent {
    REGISTRATION_SUCCESS,
    DISCOVER_SERVICES_FAILED,
    GATT_IS_NULL
}
