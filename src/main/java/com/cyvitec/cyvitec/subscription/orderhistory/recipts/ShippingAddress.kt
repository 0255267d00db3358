/*
 * Holds one shipping address for a receipt and copies it to and from an Android Parcel as eight
 * strings in a fixed order. createFromParcel must read them back in that same order.
 */
package com.cyvitec.cyvitec.subscription.orderhistory.recipts

import android.os.Parcel
import android.os.Parcelable

data class ShippingAddress(
    val zipCode: String,
    val shippingCompany: String,
    val city: String,
    val phone: String,
    val name: String,
    val state: String,
    val line2: String,
    val line1: String
) : Parcelable {

    /**
     * line2 is written before line1, and createFromParcel's argument order follows this.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zipCode)
        parcel.writeString(shippingCompany)
        parcel.writeString(city)
        parcel.writeString(phone)
        parcel.writeString(name)
        parcel.writeString(state)
        parcel.writeString(line2)
        parcel.writeString(line1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShippingAddress> {
            // Each string fills the constructor parameter in the same position as its write. A
            // null at any position throws at its !!.
            override fun createFromParcel(parcel: Parcel): ShippingAddress {
                return ShippingAddress(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ShippingAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Joins the parts as city, a comma and space, state, a space, then zip. Blank parts are not
 * checked.
 */
fun ShippingAddress.cityStateZip() = this.city + ", " + this.state + " " + this.zipCode
