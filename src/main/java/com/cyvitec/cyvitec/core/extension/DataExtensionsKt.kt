/*
 * Holds shared string keys and a helper that returns a random UUID in its standard string form.
 */
package com.cyvitec.cyvitec.core.extension

import java.util.UUID

const val lastSkipKey = "last_skip_survey"
const val lastSpecialEventKey = "last_special_event"

const val salmonTunerBarKey = "salmon_tuner_bar_key"
const val setupOvenBottomSheetKey = "setup_oven_bottom_sheet_key"

fun randomUUID(): String {
    return UUID.randomUUID().toString()
}
