/*
 * Carries one meal ID and its chosen swap IDs between Android components as a Parcelable.
 * writeToParcel writes the meal ID, then the list size, then each ID. Creator reads them back in
 * that same order, so the two methods must change together.
 */
package com.cyvitec.cyvitec.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a user choosing, or swapping a meal, for another meal
 */
data class MealSwap(val mealID: Int, val swapIDs: List<Int>): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(mealID)
        out.writeInt(swapIDs.size)
        swapIDs.forEach { out.writeInt(it) }
    }

    class Creator : Parcelable.Creator<MealSwap> {
        override fun createFromParcel(parcel: Parcel): MealSwap {
            val mealID = parcel.readInt()
            // The count written before the IDs sets how many ints follow, so a count of zero gives
            // an empty list.
            val numSwapIDs = parcel.readInt()
            val swapIDs = mutableListOf<Int>()
            (0 until numSwapIDs).forEach { _ ->
                swapIDs.add(parcel.readInt())
            }
            return MealSwap(mealID, swapIDs)
        }

        override fun newArray(size: Int): Array<MealSwap?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MealSwap> = Creator()
    }

}
