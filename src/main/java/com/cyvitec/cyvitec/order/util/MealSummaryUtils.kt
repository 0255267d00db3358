/*
 * Derives display data from a MealSummary: the ordered tag list, the top banner tag, a premium
 * check by tag title, and surcharge text. getTags uses isPremium and places synthetic tags ahead
 * of the sorted real ones.
 */
package com.cyvitec.cyvitec.order.util

import com.cyvitec.cyvitec.core.utils.centsToCurrencyString
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.models.Tag
import com.cyvitec.cyvitec.models.TagDisplayMode
import java.util.Locale

/**
 * Example: a reviewed premium meal yields [Premium(-2), Enjoy it again(-1), then banner and
 * category tags sorted by display mode and then title]. The real "premium" tag is dropped from the
 * sorted part.
 */
fun MealSummary.getTags(positiveMealReviews: List<Int>): List<Tag> {
    // Sort the tags according to our rules
    val mutableTags = tags
        .filter { tag -> listOf(TagDisplayMode.BANNER, TagDisplayMode.CATEGORY).contains(tag.displayMode()) }
        .filter { tag -> tag.title.lowercase(Locale.getDefault()) != "premium" }
        .sortedWith(compareBy({ tag -> tag.displayMode() }, { tag -> tag.title }))
        .toMutableList()

    if (positiveMealReviews.contains(this.id)) {
        mutableTags.add(0, Tag(-1, "Enjoy it again", "", "Enjoy it again", "", "banner_text"))
    }

    // This runs after the review insert, and both insert at index 0, so Premium ends up ahead of
    // "Enjoy it again".
    if (isPremium()) {
        mutableTags.add(0, Tag(-2, "Premium", "", "Premium", "", "banner_text"))
    }

    return mutableTags
}

fun MealSummary.topBannerTag(): Tag? {
    return tags.topBannerTag()
}

fun List<Tag>.topBannerTag(): Tag? {
    // A tag with a null displayMode never matches, and the first match wins.
    return this.find { tag -> tag.displayMode?.contains("meal_banner_top") ?: false }
}
fun MealSummary.isPremium(): Boolean {
    return tags.any { tag -> tag.title.lowercase(Locale.getDefault()) == "premium" }
}

fun MealSummary.toSurchargeText(): String? {
    // Example for a dual serving: surcharge 200 plus base 1000 gives 600 per serving. Integer
    // division drops an odd cent.
    return if (isDualServing()) {
        "2 Servings, ${((surchargeCents + basePriceCents) / 2).centsToCurrencyString()} each"
    } else if (hasSurcharge) {
        "+${surchargeCents.centsToCurrencyString()}"
    } else {
        null
    }
}
