package com.cyvitec.cyvitec.core.extension

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * Extension function which determines if the device has talkback enabled (screen reader mode)
 * @return true if talkback is on, false otherwise
 */
fun Context.isScreenReaderOn(): Boolean {
    val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // Any enabled spoken-feedback service counts, not only TalkBack. A disabled manager gives
    // false.
    if (am.isEnabled) {
        val enabledServices = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)

        return enabledServices.isNotEmpty()
    }

    return false
}
