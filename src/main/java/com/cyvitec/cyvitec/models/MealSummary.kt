package com.cyvitec.cyvitec.models

/**
 * Prices are whole cents; totalPriceCents is stored as given, not computed from base plus
 * surcharge.
 */
data class MealSummary(
    val id: Int,
    val title: String,
    val subtitle: String,
    val tags: List<Tag>,
    val imageURL: String,
    val termID: Int,
    val mainDisplayOrder: Int,
    val shortSubtitle: String,
    val isSoldOut: Boolean,
    val basePriceCents: Int,
    val surchargeCents: Int,
    val totalPriceCents: Int,
) {

    /**
     * Returns if the meal has a surcharge or not
     */
    val hasSurcharge: Boolean
        get() = surchargeCents != 0

    /**
     * Returns if this meal can be served 2 people
     */
    fun isDualServing(): Boolean {
        // Matched by tag id only, so the tag's title does not matter.
        return tags.map { it.id }.contains(66)
    }
}
