/*
 * Builds item filters for the list: by brand, ignoring case, or by having a tag with the given id.
 */
@file:JvmName("StcSeeAllCohortModelKt")

package com.cyvitec.cyvitec.stcgroceries.stclist

import com.cyvitec.cyvitec.models.STCItem

fun brandPredicate(brand: String): (STCItem) -> Boolean {
    return { item ->
        item.brand.lowercase() == brand.lowercase()
    }
}

fun tagPredicate(tagId: Int): (STCItem) -> Boolean {
    return { item ->
        item.tags.any { tag -> tag.id == tagId }
    }
}
