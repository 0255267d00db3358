/*
 * Carries one meal selection (term, meal and user IDs, an id string and an automatic-selection
 * flag) and flattens it into a Parcel and back through CREATOR, which must read fields in the same
 * order writeToParcel writes them.
 */
package com.cyvitec.cyvitec.models.network

import android.os.Parcel
import android.os.Parcelable

data class MealSelectionsItem(
    val termID:Int,
    val mealID: Int,
    val userID: Int,
    val id: String = "",
    val selectedAutomatically: Boolean = false
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeInt(termID)
            writeInt(mealID)
            writeInt(userID)
            writeString(id)
            // The flag is written as an int, true as 1 and false as 0, and the reader treats any
            // nonzero value as true.
            writeInt(if(selectedAutomatically) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MealSelectionsItem> {
        override fun createFromParcel(parcel: Parcel): MealSelectionsItem {
            return with (parcel){
                // Arguments are read positionally in write order, and readString()!! throws if the
                // parcel holds null where id was written.
                MealSelectionsItem(
                    readInt(),
                    readInt(),
                    readInt(),
                    readString()!!,
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<MealSelectionsItem?> {
            return arrayOfNulls(size)
        }
    }
}
