/*
 * Models a titled filter with its options. It is made Parcelable by writing id, type and title,
 * then the option count, then each option's own fields. The CREATOR reads these back in the same
 * order.
 */
package com.cyvitec.cyvitec.models.network

import android.os.Parcel
import android.os.Parcelable

data class Filter(
        val id: String,
        val type: String,
        val title: String,
        val options: List<FilterOptions>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(title)
        // The count goes before the options so createFromParcel knows how many FilterOptions to
        // read; for example, two options write 2 followed by both options' strings.
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            // The !! throws if the parcel holds null here, so id, type and title must never be
            // null when written.
            val id = parcel.readString()!!
            val type = parcel.readString()!!
            val title = parcel.readString()!!
            val opSize = parcel.readInt()

            var options: MutableList<FilterOptions> = mutableListOf()
            for(i in 0 until opSize) {
                options.add(FilterOptions.createFromParcel(parcel))
            }

            return Filter(id, type, title, options)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }
}
