/*
 * Holds a user_custom_meal_id and a barcode, both non-null strings.
 */
package com.cyvitec.cyvitec.models.network

data class AssignBarcodeRequest (
    val user_custom_meal_id: String,
    val barcode: String
)
