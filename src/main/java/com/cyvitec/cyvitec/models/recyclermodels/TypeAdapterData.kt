/*
 * Describes list rows as a closed set of subclasses, each fixing an integer type code from the
 * companion constants and carrying its own payload.
 */
package com.cyvitec.cyvitec.models.recyclermodels

import com.cyvitec.cyvitec.models.Tag
import com.cyvitec.cyvitec.models.assist.AssistRecipe

/**
 * Only Jumbo, Medium and Favorite forward a tag; every other subclass passes null.
 */
sealed class TypeAdapterData(
    val tag: Tag?,
    val type: Int,
) {
    data class Jumbo(
        val items: List<JumboAssistItem>,
        val _tag: Tag?,
    ) : TypeAdapterData(_tag, jumbo)

    data class Medium(
        val recipes: List<AssistRecipe>,
        val _tag: Tag?,
    ) : TypeAdapterData(_tag, medium)

    data class Favorite(
        val recipes: List<AssistRecipe>,
        val _tag: Tag?,
    ) : TypeAdapterData(_tag, favorite)

    /**
     * Data objects are singletons, so every Header or Search row is one shared instance.
     */
    data object Header : TypeAdapterData(null, header)
    data object Search : TypeAdapterData(null, search)

    data class Ingredient(
        val tags: List<Tag>,
    ) : TypeAdapterData(null, ingredient)

    /**
     * Each code maps to exactly one subclass.
     */
    companion object {
        const val jumbo = 0
        const val medium = 1
        const val favorite = 3
        const val header = 4
        const val search = 5
        const val ingredient = 6
        const val ovenBanner = 7
        const val subTitle = 8
        const val groceries = 9
    }

    data object OvenBanner : TypeAdapterData(null, ovenBanner)

    data object Groceries : TypeAdapterData(null, groceries)

    /**
     * Two SubTitle rows are equal when their text matches.
     */
    data class SubTitle(
        val displaySubTitle: String,
    ) : TypeAdapterData(null, subTitle)
}
