/*
 * Turns a term's status and selection counts into the short texts the order screens show: a meal
 * counter, a status line and a header with the delivery date. The counter, status and header
 * prefix start from state(), which looks only at the order-by date and the selected total. The
 * pause, skip and plan limits come through the helpers. Overloads without a count read the total
 * selection quantity and pass it on.
 */
package com.cyvitec.cyvitec.order.helpers

import com.cyvitec.cyvitec.core.di.OrderHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.core.utils.centsToCurrencyString
import com.cyvitec.cyvitec.models.network.TermStatusesItem

import java.text.SimpleDateFormat
import java.util.Locale

suspend fun TermStatusesItem.countString(selectionHelper: SelectionHelper, termHelper: TermHelper): String? = countString(
    selectionHelper,
    termHelper,
    selectionHelper.totalSelectionQuantity(termID)
)

suspend fun TermStatusesItem.countString(selectionHelper: SelectionHelper, termHelper: TermHelper, count: Int): String? {
    // With extras the next plan's limit applies, otherwise the current term's limit
    val maxSelections =
        if (selectionHelper.hasExtras(termID)) termHelper.nextPlanForTerm(termID)?.maxSelections
        else termHelper.maxSelections(termID)
    // Each listed state gives the counter, e.g. count 3 with a limit of 6 gives "3/6 Meals"; any
    // other state gives null.
    return when (this.state(selectionHelper)) {
        TermState.SHIPPED,
        TermState.DELIVERED,
        TermState.PREVIOUS_MENU,
        TermState.MEALS_NOT_SELECTED_MUTABLE,
        TermState.MEALS_SELECTED_MUTABLE,
        TermState.MEALS_SELECTED_IMMUTABLE,
        TermState.MEALS_NOT_SELECTED_IMMUTABLE -> "$count/$maxSelections Meals"
        else -> null
    }
}

/**
 * A past order-by date wins over any selection; otherwise a selected total of zero means not
 * selected and any other total means selected, both still mutable.
 */
fun TermStatusesItem.state(selectionHelper: SelectionHelper) =
    if (orderByDateIsInThePast()) TermState.PREVIOUS_MENU else {
        selectionHelper.totalSelectionQuantity(termID)
            .let { if (it == 0) TermState.MEALS_NOT_SELECTED_MUTABLE else TermState.MEALS_SELECTED_MUTABLE }
    }

/**
 * True only on an exact match, so a total above the term's limit counts as not all made.
 */
suspend fun TermStatusesItem.allSelectionsMade(orderHelper: OrderHelper): Boolean =
    orderHelper.termHelper.maxSelections(termID) ==
            orderHelper.selectionHelper.totalSelectionQuantity(termID)

suspend fun TermStatusesItem.stateString(orderHelper: OrderHelper): String = stateString(
    orderHelper,
    orderHelper.selectionHelper.totalSelectionQuantity(termID)
)

suspend fun TermStatusesItem.stateString(orderHelper: OrderHelper, selections: Int): String {
    // Pause and skip are checked before the term state, so they override every state text.
    if (orderHelper.planHelper.isPaused()) return "Paused"
    if (orderHelper.termHelper.isSkipped(termID)) return "Skipped"
    val string: String? = when (this.state(orderHelper.selectionHelper)) {
        TermState.SHIPPED -> "In Transit"
        TermState.DELIVERED -> "Delivered"
        TermState.PREVIOUS_MENU,
        TermState.MEALS_NOT_SELECTED_IMMUTABLE,
        TermState.MEALS_SELECTED_IMMUTABLE,
        TermState.PAYMENT_DELIQUENT,
        TermState.PAYMENT_ERROR -> "Previous Menu"

        TermState.MEALS_NOT_SELECTED_MUTABLE,
        TermState.MEALS_SELECTED_MUTABLE -> {
            // Worked: with a limit of 6, a count of 0 gives "Choose 6 more meals", 5 gives "Choose
            // 1 more meal", 4 gives "Choose 2 more meals" and 6 gives "You're all set!".
            val planMax: Int = orderHelper.termHelper.maxSelections(termID)
            val selectionsLeft = planMax - selections
            when {
                selections == 0 -> "Choose ${planMax} more meals"
                planMax == selections -> "You're all set!"
                selectionsLeft == 1 -> "Choose 1 more meal"
                selections < planMax -> "Choose ${selectionsLeft} more meals"
                else -> {
                    // Reached only when the count exceeds the current limit; a missing next or
                    // current plan counts as 0 meals and 0 cents.
                    val maxSelectionsExtra = orderHelper.termHelper.nextPlanForTerm(termID)?.maxSelections ?: 0
                    val priceCentsExtra =
                        (orderHelper.termHelper.nextPlanForTerm(termID)?.fullPriceCents
                            ?: 0) - (orderHelper.termHelper.planForTerm(
                            termID
                        )?.fullPriceCents ?: 0)
                    // Worked: limit 6, next plan 8: a count of 8 asks to confirm the bigger box
                    // for the price difference, 7 gives "6 or 8 meal box available", and 9 gives
                    // null, which is returned as an empty string.
                    val selectionsExtra = maxSelectionsExtra - selections
                    when {
                        selections == 0 -> "Choose $maxSelectionsExtra more meals"
                        maxSelectionsExtra == selections -> "Confirm box +${priceCentsExtra.centsToCurrencyString()}"
                        selectionsExtra == 1 -> "${planMax} or $maxSelectionsExtra meal box available"
                        selections < maxSelectionsExtra -> "${planMax} or $maxSelectionsExtra meal box available"
                        else -> null
                    }
                }
            }
        }

        TermState.UNKNOWN -> ""

        TermState.SKIPPED -> "Skipped"

        TermState.PAUSED -> "Paused"

        TermState.CANCELED -> "Canceled"

        TermState.REFUNDED -> "Refunded"
    }
    return string ?: ""
}

/**
 * Builds a fixed survey address that carries the user and term ids as query parameters and an
 * android source tag.
 */
fun buildSkipSurvey(userId: Int, termId: Int) = "https://forms.example/to/SURVEY_FORM_ID?userid=$userId&termid=$termId&source=android"

/**
 * Formats the term's delivery day in US English as short weekday, short month and day of month.
 */
suspend fun TermStatusesItem.headerDateStringFull(termHelper: TermHelper): String =
    SimpleDateFormat("E, MMM d", Locale.US).format(termHelper.deliveryDayForTerm(termID))

/**
 * The prefix and the date are joined by one space.
 */
suspend fun TermStatusesItem.headerString(orderHelper: OrderHelper): String =
    "${headerStringPre(orderHelper)} ${headerDateStringFull(orderHelper.termHelper)}"

/**
 * A paused or active plan gives "Arrives" before the skip check, so "Skipped" shows only when the
 * plan is neither paused nor active.
 */
suspend fun TermStatusesItem.headerStringPre(orderHelper: OrderHelper): String = when {
    orderHelper.planHelper.isPaused() -> "Arrives"
    orderHelper.planHelper.active() -> "Arrives"
    orderHelper.termHelper.isSkipped(termID) -> "Skipped"
    else -> when (this.state(orderHelper.selectionHelper)) {
        TermState.SHIPPED,
        TermState.PREVIOUS_MENU,
        TermState.MEALS_NOT_SELECTED_MUTABLE,
        TermState.MEALS_SELECTED_MUTABLE,
        TermState.MEALS_SELECTED_IMMUTABLE,
        TermState.MEALS_NOT_SELECTED_IMMUTABLE -> "Arrives"

        TermState.DELIVERED -> "Delivered"

        TermState.PAYMENT_ERROR,
        TermState.UNKNOWN,
        TermState.PAYMENT_DELIQUENT -> ""

        TermState.SKIPPED -> "Skipped"

        TermState.PAUSED -> "Paused"

        TermState.CANCELED -> "Canceled"

        TermState.REFUNDED -> "Refunded"
    }
}
