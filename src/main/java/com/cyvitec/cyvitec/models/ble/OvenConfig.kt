/*
 * Holds an oven's name and password and flattens them into a Parcel so they can be passed between
 * Android components.
 */
package com.cyvitec.cyvitec.models.ble

import android.os.Parcel
import android.os.Parcelable

data class OvenConfig(
    val name: String,
    val password: String
): Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them, and the !! makes a null
     * string throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OvenConfig> {
        override fun createFromParcel(parcel: Parcel): OvenConfig {
            return OvenConfig(parcel)
        }

        override fun newArray(size: Int): Array<OvenConfig?> {
            return arrayOfNulls(size)
        }
    }
}
