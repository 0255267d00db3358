/*
 * Builds and parses pipe-separated meal barcodes: a meal id becomes a prefixed barcode, a link
 * whose second path segment is an integer becomes a scanned-style barcode, and prefix checks
 * recognise meal and assist barcodes.
 */
package com.cyvitec.cyvitec.core.utils

import android.net.Uri

const val mealDeepLinkKey = "m.meal-links.example/m"

fun barcodeForMeal(mealId: Int): String {
    return "$cyvitecMealBarcodePrefix|$mealId|$cyvitecMealBarcodePostfix"
}

fun barcodeFromUrl(url: String): String? {
    val uri = Uri.parse(url)
    val mealId = uri.toMealId()
    if (mealId != null) {
        // For a path such as /m/42?s=B this gives prefix|42|scanned postfix|B, and without an s
        // parameter the last field is A.
        return "$cyvitecMealBarcodePrefix|$mealId|$cyvitecScannedBarcodePostfix|${uri.getQueryParameter("s") ?: "A"}"
    }
    return null
}

fun Uri.toMealId() = pathSegments.getOrNull(1)?.toIntOrNull()

const val cyvitecMealBarcodePrefix = "133A254"

fun String?.isForCyvitecMeal() = this?.startsWith(cyvitecMealBarcodePrefix) ?: false

const val cyvitecAssistBarcodePrefix = "ASSIST"

fun String?.isForCyvitecAssist() = this?.startsWith(cyvitecAssistBarcodePrefix) ?: false

const val cyvitecMealBarcodePostfix = "00000001"

const val cyvitecScannedBarcodePostfix = "585F0C00"

fun String.mealIDForBarcode() =
    if (this.isForCyvitecMeal()) {
        this.split("|").getOrNull(1)?.toIntOrNull()
    } else {
        null
    }

const val barcodeDeepLinkPrefix = "https://m.meal-links.example/"
