/*
 * Recipe record with derived helpers: a capitalized display title, a subtitle suffix built from
 * tags, image selection with fallbacks, and a total time summed over every direction.
 */
package com.cyvitec.cyvitec.models.assist

import com.cyvitec.cyvitec.core.extension.capitalizeWords
import com.cyvitec.cyvitec.models.Image
import com.cyvitec.cyvitec.models.NutritionalInfo
import com.cyvitec.cyvitec.models.Tag
import com.cyvitec.cyvitec.models.TagDisplayMode

data class AssistRecipe(
    val id: Int,
    var barcode: String,
    var title: String,
    val subtitle: String,
    val servings: String,
    val images: List<Image>,
    val tagIDs: List<Int>,
    val userHint: String,
    val ingredientSections: List<IngredientSection>,
    val directionSections: List<DirectionSection>,
    val nutritionalInfo: List<NutritionalInfo>,
    val cookingTools: List<CookingTool>
) {
    val displayTitle: String
        get() {
            return title.capitalizeWords()
        }

    fun userVisibleTagString(tags: List<Tag>): String {
        var ret = ""
        val filteredTags = tags.filter { tag ->
            tag.displayMode() == TagDisplayMode.SUBTITLE
        }
        // Each matching tag adds a leading comma, giving a suffix like ", Vegan, Quick"; no
        // matching tags yield an empty string.
        filteredTags.forEach { tag ->
            ret += ", ${tag.title.capitalizeWords()}"
        }
        return ret
    }

    fun imageOfType(type: AssistImageType): Image? {
        // Tries the requested key, then "default", then the first image; returns null only when
        // images is empty.
        return images.firstOrNull {  type.key.equals(it.key, true) } ?: images.firstOrNull { "default".equals(it.key, true) } ?: images.firstOrNull()
    }

    fun prepTimeInSeconds(): Long {
        var ret = 0.toLong()
        // Adds every direction's time across all sections; no directions gives 0.
        directionSections.flatMap {
            it.directions
        }.forEach {
            ret += it.time
        }
        return ret
    }
}
