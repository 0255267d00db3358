/*
 * Wraps an optional list of MealState entries and parcels it as a presence flag, a count, then
 * each entry in order, which createFromParcel reads back into an ArrayList.
 */
package com.cyvitec.cyvitec.models.network

import android.os.Parcel
import android.os.Parcelable

data class MealStateResponse(
    val mealStateSummary:List<MealState>?
): Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel){
                // A null list writes only 0, while a two-item list writes 1, 2, then both
                // MealState blocks, so an empty list (1, 0) stays distinct from null.
                if(mealStateSummary == null) writeInt(0)
                else{
                    writeInt(1)
                    writeInt(mealStateSummary.size)
                    mealStateSummary.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        companion object CREATOR: Parcelable.Creator<MealStateResponse>{
            override fun createFromParcel(parcel: Parcel): MealStateResponse {
                return with(parcel){
                    MealStateResponse(
                        if(readInt() ==0) null
                        else {
                            val size = readInt()
                            val mealStateSummary = ArrayList<MealState>(size)
                            for(i in 0 until size){
                                // add(i, …) appends here, because i always equals the list's
                                // current size in this loop.
                                mealStateSummary.add(i, MealState.createFromParcel(parcel))
                            }
                            mealStateSummary
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<MealStateResponse?> {
                return arrayOfNulls(size)
            }

        }
}
