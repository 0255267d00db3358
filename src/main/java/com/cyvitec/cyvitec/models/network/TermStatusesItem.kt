/*
 * Parcelable term status that picks its active subterm from the selected subterm ID and derives
 * the menu, delivery day and first-ship-period flag from it. Gson fills the private selection from
 * the JSON field selectedSubTermID, while the public selectedSubTermID reports the resolved
 * subterm's own ID. Order-by checks use the device clock.
 */
package com.cyvitec.cyvitec.models.network

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cyvitec.cyvitec.core.extension.actualDate
import com.cyvitec.cyvitec.models.SubscriptionType
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Parcelize
data class TermStatusesItem(
        val id: String?,
        val notes: String,
        val termID: Int,
        val orderByDate: Date,
        val startDate: Date,
        val readyForView: Boolean,
        val specialEvent: String,
        val subscriptionType: SubscriptionType?,
        val nextLargestSubscriptionType: SubscriptionType?,
        @SerializedName("selectedSubTermID") private val selectedSubTerm: String?,
        val isSkipped: Boolean,
        val mealSelections: List<MealSelectionsItem>,
        val subTerms: List<Subterm>) : Parcelable {

    /**
     * True when any scalar field or subscription type ID differs; mealSelections and subTerms are
     * never compared.
     */
    fun hasChangedNonSelections(termStatusesItem: TermStatusesItem) =
            termStatusesItem.id != id ||
                    termStatusesItem.notes != notes ||
                    termStatusesItem.termID != termID ||
                    termStatusesItem.orderByDate != orderByDate ||
                    termStatusesItem.startDate != startDate ||
                    termStatusesItem.readyForView != readyForView ||
                    termStatusesItem.specialEvent != specialEvent ||
                    termStatusesItem.subscriptionType?.id != subscriptionType?.id ||
                    termStatusesItem.nextLargestSubscriptionType?.id != nextLargestSubscriptionType?.id ||
                    termStatusesItem.isSkipped != isSkipped ||
                    termStatusesItem.selectedSubTerm != selectedSubTerm

    val menu get() = subterm().mainMenu

    /**
     * Differs from the raw selection when that is blank or unmatched, giving the first subterm's
     * ID.
     */
    val selectedSubTermID get() = subterm().subTermID

    /**
     * Zero when no subscription type is set.
     */
    val maxSelections get() = subscriptionType?.maxSelections ?: 0

    /**
     * Null when every subterm shares the resolved ID, as with a single subterm.
     */
    val otherSubTerm: Subterm? get() = subTerms.firstOrNull { it.subTermID != selectedSubTermID }

    // With a single subterm or no selection, the first subterm is used.
    private fun subterm() = subTerms.run {
        // Throws NoSuchElementException when subTerms is empty. A non-blank selected ID that
        // matches no subterm among several also gives the first subterm.
        if (size == 1 || selectedSubTerm.isNullOrBlank())
            first()
        else
            firstOrNull { it.subTermID == selectedSubTerm } ?: first()
    }

    val isFirstShipPeriod: Boolean
        get() = subterm().firstShipPeriod()

    val deliveryDay: Date
        get() { return subterm().deliveryDate.actualDate() }

    /**
     * Unlike deliveryDay, an unknown ID throws instead of falling back to the first subterm.
     */
    fun deliveryDayForSubTerm(subTermId: String): Date {
        subTerms.forEach {
            if (it.subTermID == subTermId) return it.deliveryDate.actualDate()
        }

        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * A null ID uses the resolved subterm's delivery day.
     */
    fun deliveryDayForTerm(subTermId: String? = null): Date {
        return if (subTermId != null) deliveryDayForSubTerm(subTermId) else deliveryDay
    }

    /**
     * Weekday and month are spelled out in US English, in the default time zone.
     */
    fun formattedOrderByDate(): String = SimpleDateFormat("EEEE MMMM d", Locale.US).format(orderByDate)

    /**
     * Exactly equal milliseconds still count as not past.
     */
    fun orderByDateIsInThePast(): Boolean {
        return (System.currentTimeMillis() > orderByDate.time)
    }
}
