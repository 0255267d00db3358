/*
 * Labels the time left until a term's order deadline in its largest whole unit.
 */
package com.cyvitec.cyvitec.core.extension

import com.cyvitec.cyvitec.models.network.TermStatusesItem

fun TermStatusesItem.getTimeToOrderClose(): String {
    val timeDiff = orderByDate.time - System.currentTimeMillis()
    // Integer division truncates, so 25 hours left gives "1 day" and 90 minutes gives "1 hr".
    val daysRemaining = timeDiff / (1000 * 60 * 60 * 24)
    val hoursRemaining = timeDiff / (1000 * 60 * 60)
    val minutesRemaining = timeDiff / (1000 * 60)

    return when {
        daysRemaining > 0 -> if (daysRemaining == 1L) "1 day" else "$daysRemaining days"
        hoursRemaining > 0 -> if (hoursRemaining == 1L) "1 hr" else "$hoursRemaining hrs"
        // A deadline already past gives a negative difference and falls through to "Less than 1
        // min".
        minutesRemaining > 0 -> "$minutesRemaining mins"
        else -> "Less than 1 min"
    }
}
