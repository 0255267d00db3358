/*
 * Subtracts the default time zone's offset at that instant, daylight saving included, from a Date.
 */
package com.cyvitec.cyvitec.core.extension

import java.util.Calendar
import java.util.Date

fun Date.actualDate(): Date {

    val cal = Calendar.getInstance()
    val tz = cal.timeZone

    return Date(this.time - tz.getOffset(this.time))
}
