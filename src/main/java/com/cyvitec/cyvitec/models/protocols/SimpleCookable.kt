/*
 * Parcelable contract exposing a display title and a barcode string.
 */
package com.cyvitec.cyvitec.models.protocols

import android.os.Parcelable

interface SimpleCookable : Parcelable {
    val displayTitle: String
    val barcode: String
}
