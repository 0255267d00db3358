/*
 * Network config and a name; @Parcelize generates the Parcelable implementation used to pass it
 * between components.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models

import android.os.Parcelable
import com.cyvitec.cyvitec.models.ble.OvenConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReloadDetails(
    val network: OvenConfig,
    val name: String,
) : Parcelable
