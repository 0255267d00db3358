/*
 * Pairs a barcode with its title, shown with each word capitalized.
 */
package com.cyvitec.cyvitec.models

import com.cyvitec.cyvitec.core.extension.capitalizeWords

data class UserBarcodes(
        val title: String,
        val barcode: String
) {
    val displayTitle: String
        get() = title.capitalizeWords()
}
