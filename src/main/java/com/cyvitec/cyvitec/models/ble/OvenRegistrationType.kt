/*
 * Names the two ways an oven can be registered, BLE or QR, as singleton objects that each
 * implement Parcelable with their own CREATOR.
 */
package com.cyvitec.cyvitec.models.ble

import android.os.Parcel
import android.os.Parcelable

sealed class OvenRegistrationType : Parcelable {

    object BLE : OvenRegistrationType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Both objects write the same int 1, so the payload does not tell BLE from QR; the
            // creator used on read decides which one comes back.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BLE> = object : Parcelable.Creator<BLE> {
            override fun createFromParcel(parcel: Parcel): BLE {
                // Consumes the int so the parcel's read position stays aligned with what was
                // written, then returns the existing singleton.
                parcel.readInt()
                return BLE
            }
            override fun newArray(size: Int): Array<BLE?> {
                return arrayOfNulls(size)
            }
        }
    }

    object QR : OvenRegistrationType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<QR> = object : Parcelable.Creator<QR> {
            override fun createFromParcel(parcel: Parcel): QR {
                parcel.readInt()
                return QR
            }
            override fun newArray(size: Int): Array<QR?> {
                return arrayOfNulls(size)
            }
        }
    }
}
