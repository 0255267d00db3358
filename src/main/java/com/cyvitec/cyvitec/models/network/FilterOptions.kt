/*
 * Describes one selectable filter option and parcels its three strings in constructor order. There
 * is no length prefix, so reading must take exactly the strings that were written, or Filter's
 * later reads go out of step.
 */
package com.cyvitec.cyvitec.models.network

import android.os.Parcel
import android.os.Parcelable

data class FilterOptions(
        val displayString: String,
        val key: String,
        val description: String?): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayString)
        parcel.writeString(key)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterOptions> {
        override fun createFromParcel(parcel: Parcel): FilterOptions {
            return FilterOptions(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<FilterOptions?> {
            return arrayOfNulls(size)
        }
    }

}
