/*
 * Carries one page of order-history receipts along with the page size, the page number and the
 * total order count, and is Parcelable so it can be passed between components. writeToParcel and
 * CREATOR must handle the fields in the same order.
 */
package com.cyvitec.cyvitec.subscription.orderhistory.recipts

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class OrderHistoryResponse(
	val receipts: List<ReceiptsItem>?,
	val size: Int,
	val page: Int,
	val totalOrderCount: Int,
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag: 0 for a null list, 1 followed by the size and items otherwise
		if (receipts == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(receipts.size)
			receipts.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
		parcel.writeInt(size)
		parcel.writeInt(page)
		parcel.writeInt(totalOrderCount)
	}

	companion object CREATOR : Parcelable.Creator<OrderHistoryResponse> {
		override fun createFromParcel(parcel: Parcel) =
			OrderHistoryResponse(
				if (parcel.readInt() == 0) {
					null
				} else {
					val size = parcel.readInt()
					ArrayList<ReceiptsItem>(size).apply {
						for (index in 0 until size) {
							add(ReceiptsItem.CREATOR.createFromParcel(parcel))
						}
					}
				},
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt()
			)

		override fun newArray(size: Int) = arrayOfNulls<OrderHistoryResponse>(size)
	}
}
