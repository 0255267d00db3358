/*
 * Holds one payment line with amounts in cents and identifying strings, and writes it to a parcel
 * field by field in declaration order.
 */
package com.cyvitec.cyvitec.subscription.orderhistory.recipts

import android.os.Parcel
import android.os.Parcelable

data class PaymentLineItemsItem(
	val invoiceAmountCents: Int,
	val notes: String = "",
	val transactionAmountCents: Int,
	val paymentID: String,
	val id: String,
	val type: String,
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(invoiceAmountCents)
		// This is written even when notes keeps its default empty value.
		parcel.writeString(notes)
		parcel.writeInt(transactionAmountCents)
		parcel.writeString(paymentID)
		parcel.writeString(id)
		parcel.writeString(type)
	}

	companion object CREATOR : Parcelable.Creator<PaymentLineItemsItem> {
		/**
		 * Fields are read in exactly the order writeToParcel wrote them. Each !! expects a
		 * non-null string, and every string field here is declared non-null.
		 */
		override fun createFromParcel(parcel: Parcel) =
			PaymentLineItemsItem(
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)

		override fun newArray(size: Int) = arrayOfNulls<PaymentLineItemsItem>(size)
	}
}
