package com.cyvitec.cyvitec.core.utils

import java.util.Calendar
import java.util.Date

/**
 * A new Date [days] calendar days later (earlier when negative); this Date is left unchanged.
 */
fun Date.addDays(days: Int): Date = Calendar.getInstance().run {
    time = this@addDays
    add(Calendar.DAY_OF_MONTH, days)
    time
}
