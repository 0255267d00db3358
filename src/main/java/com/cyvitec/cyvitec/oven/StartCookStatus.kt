/*
 * Closed set of outcomes for a start-cooking request: one success and four distinct failure cases.
 */
package com.cyvitec.cyvitec.oven

sealed class StartCookStatus {
    object Success : StartCookStatus()
    object NoOven : StartCookStatus()
    object Offline : StartCookStatus()
    object OtherError : StartCookStatus()
    object RemoteStartDisabled : StartCookStatus()
}
