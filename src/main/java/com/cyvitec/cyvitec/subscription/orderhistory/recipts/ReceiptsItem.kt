/*
 * Holds one order-history receipt, turns its status and dates into display text, and copies it to
 * and from an Android Parcel by hand. The display methods rely on wasSkipped, so a status of
 * exactly "skipped" changes both the date prefix and noMealsShipped. writeToParcel and
 * createFromParcel share one fixed field order: each list comes after its size, and each nullable
 * non-string value comes after an int presence flag. A change to either side must be mirrored on
 * the other.
 */
package com.cyvitec.cyvitec.subscription.orderhistory.recipts

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.cyvitec.cyvitec.core.extension.actualDate
import com.cyvitec.cyvitec.core.extension.capitalizeWords
import com.cyvitec.cyvitec.core.utils.addDays
import com.cyvitec.cyvitec.models.Meal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ReceiptsItem(
    val termID: Int, // 447709
    val paymentLineItems: List<PaymentLineItemsItem>,
    val selectedMeals: List<Meal>,
    val subscriptionType: String, // Weekly Good
    val created: Date,
    val orderStatus: String,
    val shippingAddress: ShippingAddress?,
    val userTermOrderID: String,
    val trackingURL: String?,
    val updated: Date,
    val fulfillmentStatus: String,
    val deliveryDate: Date?,
    val autoFillProcessing: Boolean?
) : Parcelable {

    /**
     * This is a getter, not a stored field, so each access builds a new formatter and no instance
     * is shared between calls. The pattern gives the abbreviated weekday, the full month name and
     * the unpadded day in US English.
     */
    private val dateFormatter
        get() = SimpleDateFormat("EEE, MMMM d", Locale.US)

    /**
     * Uses deliveryDate after actualDate, or created when there is no delivery date. The prefix is
     * "Arrived " once the clock passes two days after that date (as computed by addDays) and
     * "Arrives " before then. Skipped orders get no prefix.
     */
    fun displayDate(): String {
        val theDate = deliveryDate?.actualDate() ?: created
        val arrives = if (wasSkipped()) ""
            else if (System.currentTimeMillis() > theDate.addDays(2).time) {
                "Arrived "
            } else "Arrives "
        return arrives + dateFormatter.format(theDate) }

    fun displayStatus(): String {
        // Only the first selected meal decides the suffix. An empty meal list or a null flag gives
        // the plain capitalized status.
        return if ((selectedMeals.firstOrNull()?.selectedAutomatically) == true) {
            orderStatus.capitalizeWords() + " - Automatic Selections"
        } else orderStatus.capitalizeWords()
    }

    fun wasSkipped(): Boolean {
        // The match is exact and case-sensitive.
        return orderStatus == "skipped"
    }

    /**
     * True for a skipped order even when it lists meals, and true for any order with no selected
     * meals.
     */
    fun noMealsShipped() = wasSkipped() || selectedMeals.isEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(termID)
        parcel.writeInt(paymentLineItems.size)
        for (item in paymentLineItems) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(selectedMeals.size)
        for (meal in selectedMeals) {
            meal.writeToParcel(parcel, flags)
        }
        parcel.writeString(subscriptionType)
        parcel.writeSerializable(created)
        parcel.writeString(orderStatus)
        // Presence flag precedes the optional address
        if (shippingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingAddress.writeToParcel(parcel, flags)
        }
        parcel.writeString(userTermOrderID)
        parcel.writeString(trackingURL)
        parcel.writeSerializable(updated)
        parcel.writeString(fulfillmentStatus)
        parcel.writeSerializable(deliveryDate)
        // A nullable Boolean becomes a presence flag and then, when present, 1 for true or 0 for
        // false. For example, false is written as 1 then 0, and null as a single 0.
        if (autoFillProcessing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (autoFillProcessing) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReceiptsItem> {
            override fun createFromParcel(source: Parcel): ReceiptsItem {
                val termId = source.readInt()
                val listSize = source.readInt()
                val lineItems = ArrayList<PaymentLineItemsItem>(listSize)
                // Reads exactly as many items as the count written before them. A different count
                // would shift every later read.
                repeat(listSize) {
                    lineItems.add(PaymentLineItemsItem.CREATOR.createFromParcel(source))
                }
                val selectedMealsSize = source.readInt()
                val selectedMeal = ArrayList<Meal>(selectedMealsSize).apply {
                    repeat(selectedMealsSize){
                        add(parcelableCreator<Meal>().createFromParcel(source))
                    }
                }
                // The !! throws a NullPointerException if a null string is read where the
                // constructor needs a non-null value.
                val subscriptionType = source.readString()!!
                val created = source.readSerializable() as Date
                val orderStatus = source.readString()!!
                // A 0 flag means no address data follows. Any other value reads a full
                // ShippingAddress.
                val shippingAddress: ShippingAddress? = if (source.readInt() == 0) {
                    null } else {
                    ShippingAddress.CREATOR.createFromParcel(source)
                }
                val userTermId = source.readString()!!
                val trackingURL = source.readString()
                val updated = source.readSerializable() as Date
                val fulfillmentStatus = source.readString()!!
                val deliveryDate = source.readSerializable() as Date?
                val autoFillProgressing: Boolean? = if (source.readInt() == 0) null else source.readInt() != 0

                return ReceiptsItem(termId, lineItems, selectedMeal, subscriptionType,
                created, orderStatus, shippingAddress, userTermId, trackingURL, updated, fulfillmentStatus, deliveryDate, autoFillProgressing)
            }

            override fun newArray(size: Int): Array<ReceiptsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
