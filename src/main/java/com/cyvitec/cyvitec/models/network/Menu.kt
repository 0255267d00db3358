/*
 * Carries a menu and its meal swaps across Android parcels. writeToParcel writes the strings, the
 * default flag, a swap count and then each MealSwap, and Creator reads them back in exactly that
 * order, so both sides must change together.
 */
package com.cyvitec.cyvitec.models.network

import android.os.Parcel
import android.os.Parcelable
import com.cyvitec.cyvitec.models.MealSwap

data class Menu(val id: String, val subtermID: String, val name: String,
                val description: String, val isDefault: Boolean,
                val mealSwaps: List<MealSwap>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(subtermID)
            writeString(name)
            writeString(description)
            // The Boolean travels as an Int; the reader treats any nonzero value as true.
            writeInt(if (isDefault) 1 else 0)
            // The count goes before the swaps so the reader knows how many MealSwap entries
            // follow; an empty list writes just 0 and nothing after it.
            writeInt(mealSwaps.size)
            mealSwaps.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Menu> = Creator()
    }

    class Creator : Parcelable.Creator<Menu> {
        override fun createFromParcel(parcel: Parcel): Menu {
            // The !! throws if a null string is read; writeToParcel writes only non-null Strings.
            val id = parcel.readString()!!
            val subtermID = parcel.readString()!!
            val name = parcel.readString()!!
            val description = parcel.readString()!!
            val isDefault = parcel.readInt() != 0
            val mealSwapsSize = parcel.readInt()
            // The list is presized to the count read, so a count of 3 reads three swaps in the
            // loop below.
            val mealSwaps = ArrayList<MealSwap>(mealSwapsSize)
            for (i in 0 until mealSwapsSize) {
                mealSwaps.add(MealSwap.CREATOR.createFromParcel(parcel))
            }
            return Menu(id, subtermID, name, description, isDefault, mealSwaps)
        }

        override fun newArray(size: Int): Array<Menu?> {
            return arrayOfNulls(size)
        }
    }
}
