/*
 * Attribution option that Android components can pass through a Parcel, for example in a Bundle.
 */
package com.cyvitec.cyvitec.oven.attribution

import android.os.Parcel
import android.os.Parcelable

data class AttributionItem(
    val name: String,
    val uuid: String,
    val note: String,
    val redemptionId: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four strings in a fixed order, and the private Parcel constructor reads them back
     * in that same order; reordering either side swaps the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(uuid)
        out.writeString(note)
        out.writeString(redemptionId)
    }

    /**
     * The companion object is named CREATOR because the Parcelable framework looks up the factory
     * by that name.
     */
    companion object CREATOR : Parcelable.Creator<AttributionItem> {
        override fun createFromParcel(parcel: Parcel): AttributionItem {
            return AttributionItem(parcel)
        }

        override fun newArray(size: Int): Array<AttributionItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! assertions hold because all four properties are non-null Strings, so writeToParcel
     * never writes a null.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        uuid = parcel.readString()!!,
        note = parcel.readString()!!,
        redemptionId = parcel.readString()!!
    )
}
