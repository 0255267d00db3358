/*
 * Holds two counts and a sold-out flag, and writes them to and reads them from an Android Parcel
 * in one fixed field order.
 */
package com.cyvitec.cyvitec.models.network

import android.os.Parcel
import android.os.Parcelable

data class SoldOutInfo(
        val soldOutCount: Int,
        val selectionsCount: Int,
        val isSoldOut: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(soldOutCount)
        parcel.writeInt(selectionsCount)
        // The flag is written as an Int, 1 for true and 0 for false.
        parcel.writeInt(if (isSoldOut) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoldOutInfo> {
        override fun createFromParcel(parcel: Parcel): SoldOutInfo {
            // Reads in the order written: two counts, then the flag, where any nonzero Int becomes
            // true.
            return SoldOutInfo(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SoldOutInfo?> {
            return arrayOfNulls(size)
        }
    }

}
