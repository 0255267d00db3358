/*
 * Holds one meal's catalogue data as a parcelable value. Premium status, main image, display tag
 * and barcode are not stored; each is worked out on every access by scanning the tag, image or
 * sub-routine lists.
 */
package com.cyvitec.cyvitec.models

import android.os.Parcelable
import com.cyvitec.cyvitec.core.utils.barcodeForMeal
import kotlinx.parcelize.Parcelize
import java.util.Date
import java.util.Locale

@Parcelize
data class Meal(
    val id: Int,
    var title: String,
    val subtitle: String,
    val routine: Routine = Routine(),
    val story: String = "",
    val ingredients: String = "",
    val termID: Int = 0,
    val images: List<Image> = arrayListOf(),
    val nutritionalInfo: List<NutritionalInfo> = arrayListOf(),
    val tags: List<Tag> = listOf(),
    val expirationDate: Date? = null,
    val secondExpiration: Date? = null,
    val mealPrepSteps: String = "",
    val chefImage: String = "",
    val createdBy: String = "",
    val selectedAutomatically: Boolean = false,
    val routineMetadataObjects: List<SubRoutine>? = listOf()
) : Parcelable {

    /**
     * Matches "premium" regardless of case under the default locale, and one matching tag is
     * enough.
     */
    val isPremium: Boolean
        get() = tags.any { it.title.lowercase(Locale.getDefault()) == "premium" }

    fun mainImageUrl(): String? {
        return mainImage()?.fetchURL()
    }

    fun mainImage(): Image? {
        // Takes the first image keyed "cell_tile", or null if there is none, which also makes
        // mainImageUrl null.
        return images.firstOrNull { it.key == "cell_tile" }
    }

    // A single sub-routine is used as is; with several, the default one is used, else the meal's own barcode.
    val mealBarcode: String? get() {
        // A null list and an empty list both fall back to the id-based barcode, as do two
        // sub-routines with no default among them.
        return if (routineMetadataObjects.isNullOrEmpty()) {
            barcodeForMeal(id)
        } else if (routineMetadataObjects.size == 1) {
            routineMetadataObjects.first().routineBarcode
        } else {
            routineMetadataObjects.firstOrNull { it.isDefaultRoutine }?.routineBarcode ?: barcodeForMeal(id)
        }
    }

    fun subRoutineForBarcode(findBarcode: String): SubRoutine? {
        // Duplicate barcodes resolve to the earliest entry.
        return routineMetadataObjects?.firstOrNull { it.routineBarcode == findBarcode }
    }

    fun tag(displayMode: TagDisplayMode): Tag? {
        return tags.firstOrNull {
            it.displayMode() == displayMode
        }
    }

}
