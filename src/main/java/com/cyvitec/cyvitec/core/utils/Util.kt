/*
 * Formats money amounts as US-dollar strings, with cent variants that divide by 100 first and
 * variants that print zero as "Free".
 */
package com.cyvitec.cyvitec.core.utils

import java.text.NumberFormat
import java.util.Locale

fun Double.toCurrencyString(): String {
    // Only an exact zero gives "Free"; e.g. 0.004 still formats as "$0.00".
    if (this == 0.0) return "Free"
    return this.toCurrencyStringNoFree()
}

fun Double.toCurrencyStringNoFree(): String {
    val format = NumberFormat.getCurrencyInstance(Locale.US)
    val formatString = format.format(this)

    return formatString
}

fun Long.centsToCurrencyStringNoFree(): String {
    // Dividing by 100.0 gives a Double, e.g. 1250 becomes 12.5 and then "$12.50".
    val dollars = this / 100.0
    return dollars.toCurrencyStringNoFree()
}

/**
 * Zero cents reaches the Double check as 0.0 and prints "Free".
 */
fun Int.centsToCurrencyString(): String {
    val dollars = this / 100.0
    return dollars.toCurrencyString()
}

fun Long.centsToCurrencyString(): String {
    val dollars = this / 100.0
    return dollars.toCurrencyString()
}
