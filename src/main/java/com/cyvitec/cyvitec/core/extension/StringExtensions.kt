package com.cyvitec.cyvitec.core.extension

import java.text.SimpleDateFormat
import java.util.Locale

fun String.removeAll(removeString: String): String {
    return this.replace(removeString, "")
}

/**
 * Matching ignores case.
 */
fun String.contains(other: String): Boolean {
    return this.contains(other, ignoreCase = true)
}

fun String.capitalizeWords(): String = split(" ").joinToString(" ") { word ->
    word.replaceFirstChar { char ->
        if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
    }
}

fun String.formatToDayAndDate(): String {
    // Split the string into two parts: the day name and the date
    val parts = this.split(",")
    if (parts.size != 2) return this // Return original if format is unexpected

    // Create SimpleDateFormat objects
    val inputFormat = SimpleDateFormat("M/d", Locale.getDefault()) // "9/14"
    // The default locale decides the language of the month name.
    val outputFormat = SimpleDateFormat("MMMM d", Locale.getDefault()) // "September 14"

    return try {
        // Parse the date part and format it
        val date = inputFormat.parse(parts[1])
        // e.g. "Mon,9/14" gives "Mon. September 14".
        val formattedDate = date?.let { outputFormat.format(it) }
        "${parts[0]}. $formattedDate"
    } catch (e: Exception) {
        this // Return original if any error occurs during parsing
    }
}

/**
 * e.g. "9/14" gives "September 14"; unparseable input is returned unchanged.
 */
fun String.formatToDate(): String {
    // Create SimpleDateFormat objects
    val inputFormat = SimpleDateFormat("M/d", Locale.getDefault())
    val outputFormat = SimpleDateFormat("MMMM d", Locale.getDefault())

    return try {
        val date = inputFormat.parse(this)
        outputFormat.format(date)
    } catch (e: Exception) {
        this
    }
}
