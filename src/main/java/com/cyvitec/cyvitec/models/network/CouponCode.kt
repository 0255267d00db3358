/*
 * Makes a coupon Parcelable so it can pass between Android components: writeToParcel writes five
 * fields, and CREATOR rebuilds the object through the secondary constructor, which must read them
 * in that same order.
 */
package com.cyvitec.cyvitec.models.network

import android.os.Parcel
import android.os.Parcelable

data class CouponCode (
    val code: String,
    val description: String,
    val promotionUnit: String,
    val promotionAmount: Long,
    val promotionType: String
): Parcelable {

    /**
     * Reads fields in write order; each non-null assertion throws if a string read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, dest: Int) {
        parcel.apply {
            writeString(code)
            writeString(description)
            writeString(promotionUnit)
            writeLong(promotionAmount)
            writeString(promotionType)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<CouponCode> {
        override fun createFromParcel(parcel: Parcel): CouponCode {
            return CouponCode(parcel)
        }

        override fun newArray(size: Int): Array<CouponCode?> {
            return arrayOfNulls(size)
        }
    }
}
