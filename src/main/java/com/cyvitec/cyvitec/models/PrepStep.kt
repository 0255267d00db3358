/*
 * Parcelable model pairing a step's integer order with its text.
 */
package com.cyvitec.cyvitec.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrepStep(
    val order: Int,
    val text: String
) : Parcelable
