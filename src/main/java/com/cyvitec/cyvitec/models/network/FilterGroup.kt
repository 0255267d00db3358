/*
 * Groups filters under a display string and flattens the whole tree into a Parcel: the group
 * fields first, then a filter count, then each Filter, which in turn writes its options. Reading
 * mirrors that order exactly, so any added field must be written and read at the same position.
 */
package com.cyvitec.cyvitec.models.network

import android.os.Parcel
import android.os.Parcelable

data class FilterGroup(
        val displayString: String,
        val resultsIncluded: Boolean,
        val resultsMatched: String,
        val filters: List<Filter>): Parcelable {

    /**
     * True only when resultsMatched equals "all" ignoring case, such as "ALL" or "All", and false
     * for any other value; it is computed once when the object is built.
     */
    val matchAll = resultsMatched.toLowerCase() == "all"

    // Returns the first filter that has an option with the given key
    fun findFilterById(idToFind: String) =
            filters.firstOrNull { it -> it.options.find { it.key == idToFind } != null }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayString)
        // The boolean is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if(resultsIncluded) 1 else 0)
        parcel.writeString(resultsMatched)
        parcel.writeInt(filters.size)
        filters.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterGroup> {
        override fun createFromParcel(parcel: Parcel): FilterGroup {
            val displayString = parcel.readString()!!
            val resultsIncluded = parcel.readInt() != 0
            val resultsMatched = parcel.readString()!!
            val listSize = parcel.readInt()

            var filters: MutableList<Filter> = mutableListOf()

            for(i in 0 until listSize) {
                filters.add(Filter.createFromParcel(parcel))
            }

            return FilterGroup(displayString, resultsIncluded, resultsMatched, filters)
        }

        override fun newArray(size: Int): Array<FilterGroup?> {
            return arrayOfNulls(size)
        }
    }
}
