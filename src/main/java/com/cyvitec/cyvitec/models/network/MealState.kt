/*
 * Describes one meal's ship-period availability and sold-out state for two cycles and writes it to
 * a Parcel so CREATOR can rebuild it; the read order in createFromParcel must mirror the write
 * order exactly, with the two nested SoldOutInfo values written and read last through their own
 * parcel methods.
 */
package com.cyvitec.cyvitec.models.network

import android.os.Parcel
import android.os.Parcelable

data class MealState(
    val mealID: Int,
    val firstShipPeriodAvailability: Boolean?,
    val secondShipPeriodAvailability: Boolean?,
    val isCycleOneSoldOut: Boolean?,
    val isCycleTwoSoldOut: Boolean?,
    val cycleOneSoldOutInfo: SoldOutInfo,
    val cycleTwoSoldOutInfo: SoldOutInfo
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(mealID)
            // Each nullable Boolean is written as a presence flag followed by the value: null
            // writes just 0, true writes 1 then 1, and false writes 1 then 0, so each field takes
            // one or two ints.
            if (firstShipPeriodAvailability == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if(firstShipPeriodAvailability) 1 else 0)
            }

            if (secondShipPeriodAvailability == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if(secondShipPeriodAvailability) 1 else 0)
            }

            if(isCycleOneSoldOut == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if(isCycleOneSoldOut) 1 else 0)
            }

            if (isCycleTwoSoldOut == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if(isCycleTwoSoldOut) 1 else 0)
            }

            // The SoldOutInfo entries come after the four flags, and the reader calls
            // SoldOutInfo.createFromParcel at the same point.
            cycleOneSoldOutInfo.writeToParcel(parcel, flags)
            cycleTwoSoldOutInfo.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MealState> {
        override fun createFromParcel(parcel: Parcel): MealState {
            return with(parcel) {
                // Each flag argument reads the presence int first and reads the value only when
                // that int is nonzero, so the pair 1, 0 gives false and a lone 0 gives null.
                MealState(
                    readInt(),
                    if(parcel.readInt() == 0) null else readInt() != 0,
                    if(parcel.readInt() == 0) null else readInt() != 0,
                    if(parcel.readInt() == 0) null else readInt() != 0,
                    if(parcel.readInt() == 0) null else readInt() != 0,
                    SoldOutInfo.createFromParcel(parcel),
                    SoldOutInfo.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<MealState?> {
            return arrayOfNulls(size)
        }
    }
}
