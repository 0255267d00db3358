/*
 * One animated carousel meal choice: mealID is required, and every display field defaults to null.
 */
package com.cyvitec.cyvitec.models.menucomponents

data class AnimatedMealCarouselChoice(
    val mealID: Int,
    val optionTitle: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val image: MenuComponentImage? = null,
    val displayTags: List<MenuComponentDisplayTag>? = null
)
