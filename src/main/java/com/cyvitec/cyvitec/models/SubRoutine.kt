/*
 * Parcelable meal-routine variant read by Gson, with JSON key metadataID mapped to id;
 * routineBarcode joins the meal's barcode and barcodeIdentifier.
 */
package com.cyvitec.cyvitec.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.cyvitec.cyvitec.core.utils.barcodeForMeal
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubRoutine(
    @SerializedName("metadataID") val id: String,
    val mealID: Int,
    val marketingTitle: String,
    val description: String,
    val barcodeIdentifier: String,
    val isDefaultRoutine: Boolean,
    val routine: Routine,
    val notes: String
) : Parcelable
{
    // Recomputed on each access as the meal barcode, a pipe, then barcodeIdentifier.
    val routineBarcode: String get() {
        return  "${barcodeForMeal(mealID)}|$barcodeIdentifier"
    }
}
