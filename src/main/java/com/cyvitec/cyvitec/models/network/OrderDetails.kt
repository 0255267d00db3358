/*
 * Holds an order's price breakdown in cents and parcels it. writeToParcel writes the Long amounts
 * in declaration order, with an Int flag before the optional tax, and Creator reads that same
 * sequence back.
 */
package com.cyvitec.cyvitec.models.network

import android.os.Parcel
import android.os.Parcelable

data class OrderDetails(val mealsTotalAmountCents: Long, val mealsBasePriceAmountCents: Long,
                        val mealsSurchargeAmountCents: Long, val shippingAmountCents: Long,
                        val discountAmountCents: Long, val taxAmountCents: Long? = null,
                        val totalAmountCents: Long) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(mealsTotalAmountCents)
            writeLong(mealsBasePriceAmountCents)
            writeLong(mealsSurchargeAmountCents)
            writeLong(shippingAmountCents)
            writeLong(discountAmountCents)

            // A null tax writes only the flag 0 and no Long, so the total comes next; a tax of 150
            // writes 1 and then 150.
            if (taxAmountCents == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(taxAmountCents)
            }
            
            writeLong(totalAmountCents)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> = Creator()
    }

    class Creator : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            // Kotlin evaluates arguments left to right, so the five amounts are read first, then
            // the flag. The tax Long is read only when the flag is nonzero, and the total is read
            // last.
            return OrderDetails(parcel.readLong(), parcel.readLong(),
                    parcel.readLong(), parcel.readLong(), parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
