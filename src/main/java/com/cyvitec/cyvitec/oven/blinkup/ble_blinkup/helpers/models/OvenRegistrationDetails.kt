/*
 * Groups a token, plan id, oven details and network config as read-only properties.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models

import com.cyvitec.cyvitec.models.ble.OvenConfig
import com.cyvitec.cyvitec.models.ble.OvenDetails

interface OvenRegistrationDetails {
    val token: String
    val planId: String
    val ovenDetails: OvenDetails
    val network: OvenConfig
}
