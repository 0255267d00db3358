/*
 * Tells the activity whether to open the tutorial and for which oven make.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import com.cyvitec.cyvitec.models.OvenMake

sealed class TutorialState {
    object Hidden: TutorialState()
    data class Show(val model: OvenMake): TutorialState()
}
