/*
 * Lets fragments set the toolbar title, doing nothing unless BlinkupActivity hosts them.
 */
@file:JvmName("BlinkupActivityKt")

package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import androidx.fragment.app.Fragment

fun Fragment.setBleTitle(title: String) {
    (requireActivity() as? BlinkupActivity)?.apply {
        this.setTitle(title)
    }
}
