/*
 * Describes one ship period option so it can appear as a selector item and travel between Android
 * components as a Parcelable. Writing and reading must keep the same field order: three ints, then
 * five strings.
 */
package com.cyvitec.cyvitec.models

import android.os.Parcel
import android.os.Parcelable
import com.cyvitec.cyvitec.views.SelectorItem

data class ShipPeriodInfo(
    val shipPeriod: Int,
    val isAvailable: Boolean,
    val isDefaultShipPeriodForAddress: Boolean,
    val facilityNetwork: String,
    val ShipDayOfTheWeek: String,
    val deliveryDayOfTheWeek: String,
    val marketingLeverString: String,
    val marketingLeverColor: String): SelectorItem, Parcelable {
    /**
     * The selector id is the period number as text, so period 2 gives "2".
     */
    override val id: String get() = shipPeriod.toString()
    /**
     * Adds an "s" to the delivery day, so "Tuesday" shows as "Tuesdays".
     */
    override val displayText: String get() = "${deliveryDayOfTheWeek}s"
    fun firstShipPeriod(): Boolean {
        return shipPeriod == 1
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(shipPeriod)
        // Booleans are stored as ints, 1 for true, and are read back as true when non-zero.
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeInt(if (isDefaultShipPeriodForAddress) 1 else 0)
        dest.writeString(facilityNetwork)
        dest.writeString(ShipDayOfTheWeek)
        dest.writeString(deliveryDayOfTheWeek)
        dest.writeString(marketingLeverString)
        dest.writeString(marketingLeverColor)
    }

    companion object CREATOR: Parcelable.Creator<ShipPeriodInfo> {
        override fun createFromParcel(parcel: Parcel): ShipPeriodInfo {
            // Reads fields in the order writeToParcel wrote them; each !! throws if a string slot
            // is null.
            return ShipPeriodInfo(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShipPeriodInfo?> = arrayOfNulls(size)
    }
}
