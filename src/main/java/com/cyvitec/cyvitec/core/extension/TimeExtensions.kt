package com.cyvitec.cyvitec.core.extension

import com.cyvitec.cyvitec.core.CyvitecLoggerImpl
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Runs block, logs its time and returns its result; a warning is sent only when warningThreshold
 * is positive and exceeded, so the default -1 never warns.
 */
fun <T> logTimeMills(message: String, warningThreshold: Int = -1, block: () -> T): T {
    val start = System.nanoTime()
    val result = block()
    // Nanoseconds to fractional milliseconds, e.g. 2_500_000 ns is 2.5 ms.
    val time = (System.nanoTime() - start) / 1_000_000.0
    Timber.i("$message: ${time.roundToInt()} ms")

    if (warningThreshold > 0 && time > warningThreshold) {
        val data = mapOf("Time" to time.roundToInt())
        CyvitecLoggerImpl.logWarning(message, data)
    }
    return result
}

fun <T> logTimeMillsDebug(message: String, block: () -> T): T {
    val start = System.nanoTime()
    val result = block()
    val time = (System.nanoTime() - start) / 1_000_000.0
    // Logged unrounded, unlike logTimeMills.
    Timber.d("$message: $time ms")
    return result
}

/**
 * Formats a duration in seconds to MM:SS or HH:MM:SS format
 * @receiver Duration in seconds
 * @return Formatted time string
 */
fun Int.formatAsTimeString(): String = this.toLong().formatAsTimeString()

/**
 * Formats a duration in seconds to MM:SS or HH:MM:SS format
 * @receiver Duration in seconds
 * @return Formatted time string
 */
fun Long.formatAsTimeString(): String {
    return if (this == 0L) {
        "00:00"
    } else {
        // e.g. 3725 s is "01:02:05"; 125 s is "02:05".
        val hours = this / 3600
        val minutes = (this % 3600) / 60
        val remainingSeconds = this % 60

        if (hours == 0L) {
            // String.format uses the default locale, which sets the digits.
            String.format("%02d:%02d", minutes, remainingSeconds)
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
        }
    }
}

/**
 * Formats a duration in seconds to HH:MM:SS with abbreviation. Hours are not always shown
 * @receiver Duration in seconds
 * @return Formatted time string with minute or hour abbreviation
 */
fun Int.formatAsTimeStringWithAbbreviation(): String = this.toLong().formatAsTimeStringWithAbbreviation()

/**
 * Formats a duration in seconds to HH:MM:SS with abbreviation. Hours are not always shown
 * @receiver Duration in seconds
 * @return Formatted time string with minute or hour abbreviation
 */
fun Long.formatAsTimeStringWithAbbreviation(): String {
    // Zero gives "0:00" with no suffix, unlike the padded "00:00 min" format of other values.
    return if (this == 0L) {
        "0:00"
    } else {
        // e.g. 90 s gives "01:30 min"; 3661 s gives "01:01:01 hrs".
        val hours = this / 3600
        val minutes = (this % 3600) / 60
        val remainingSeconds = this % 60

        if (hours == 0L) {
            String.format("%02d:%02d min", minutes, remainingSeconds)
        } else {
            String.format("%02d:%02d:%02d hrs", hours, minutes, remainingSeconds)
        }
    }
}
