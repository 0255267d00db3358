/*
 * Parcelable holder of three optional flags carried in navigation Bundles, each defaulting to
 * null.
 */
package com.cyvitec.cyvitec.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingPrefs(
    val single: Boolean? = null,
    val surchargeOk: Boolean? = null,
    val breakfastOk: Boolean? = null
) : Parcelable
