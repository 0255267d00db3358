/*
 * Pairs a key with a mutable list of meal ints and writes them into a Parcel as the key, the list
 * length, then each int. createFromParcel reads that length to know how many ints to rebuild into
 * a new list.
 */
package com.cyvitec.cyvitec.models.network

import android.os.Parcel
import android.os.Parcelable

data class FilterMeals(val key: String, val mealsInFilter: MutableList<Int>): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(mealsInFilter.size)
        mealsInFilter.forEach { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<FilterMeals> {
        override fun createFromParcel(parcel: Parcel): FilterMeals {
            val key = parcel.readString()!!
            val mealSize = parcel.readInt()
            // A fresh list is built here, so the restored object does not share its list with the
            // one that was written.
            var mealList: MutableList<Int> = mutableListOf()

            for(i in 0 until mealSize) {
                mealList.add(parcel.readInt())
            }

            return FilterMeals(key, mealList)
        }

        override fun newArray(size: Int): Array<FilterMeals?> {
            return arrayOfNulls(size)
        }
    }
}
