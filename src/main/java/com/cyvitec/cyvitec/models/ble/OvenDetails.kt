/*
 * Carries an oven's name, serial number, device id and model, each defaulting to an empty string.
 * It parcels them as four strings in a fixed order.
 */
package com.cyvitec.cyvitec.models.ble

import android.os.Parcel
import android.os.Parcelable

data class OvenDetails(
    val name: String = "",
    val serialNumber: String = "",
    val deviceId: String = "",
    val model: String = ""
): Parcelable {
    /**
     * Reads the four strings back in writeToParcel's order. Reordering either side would silently
     * swap fields, and any null string throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(serialNumber)
        parcel.writeString(deviceId)
        parcel.writeString(model)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OvenDetails> {
        override fun createFromParcel(parcel: Parcel): OvenDetails {
            return OvenDetails(parcel)
        }

        override fun newArray(size: Int): Array<OvenDetails?> {
            return arrayOfNulls(size)
        }
    }
}
