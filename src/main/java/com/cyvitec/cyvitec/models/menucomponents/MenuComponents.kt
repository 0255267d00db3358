/*
 * Models the menu as a closed set of component kinds, each a data class that hands a fixed type
 * tag and its own _id up to the shared base. Code that takes a MenuComponents can read type and id
 * on any variant, or use a when over the sealed subclasses to reach each kind's fields. Some
 * variants hold others: MealWithExtraComponent holds a Meal, and TextImageStackComponent holds a
 * list of components.
 */
package com.cyvitec.cyvitec.models.menucomponents

import com.cyvitec.cyvitec.order.util.ResponseOption

/**
 * type is set by each subclass to its own fixed string, so it is the same for every instance of a
 * kind; id is whatever _id that subclass was built with.
 */
sealed class MenuComponents(
    val type: String,
    val id: String
) {
    data class TextBanner(
        val _id: String,
        val title: String
    ) : MenuComponents("textBanner", _id)

    data class BackgroundImageHeader(
        private val _id: String,
        val title: String,
        val subtitle: String,
        val titleColor: String?,
        val subtitleColor: String?,
        val image: MenuComponentImage,
        val textShadow: MenuComponentTextShadow?
    ) : MenuComponents("backgroundImageHeader", _id)

    /**
     * Only _id and mealID must be given; every other field defaults to null.
     */
    data class Meal(
        private val _id: String,
        val mealID: Int,
        val title: String? = null,
        val subtitle: String? = null,
        val image: MenuComponentImage? = null,
        val displayTags: List<MenuComponentDisplayTag>? = null,
        val imageFlair: ImageFlair? = null
    ) : MenuComponents("meal", _id)

    data class AnimatedMealCarousel(
        private val _id: String,
        val buttonTitle: String,
        val meals: List<AnimatedMealCarouselChoice>
    ) : MenuComponents("animatedMealCarousel", _id)

    data class MenuFeedbackComponent(
        private val _id: String,
        val airtableTableID: String,
        val buttonTitle: String?,
        val responseOptions: List<ResponseOption>,
        val showTextField: Boolean,
        val subtitle: String?,
        val title: String
    ) : MenuComponents("menuFeedback", _id)

    /**
     * The nested Meal keeps its own type "meal" and its own id, separate from this wrapper's id.
     */
    data class MealWithExtraComponent(
        private val _id: String,
        val meal: Meal,
        val mealOption: MealOption
    ) : MenuComponents("mealWithExtra", _id)

    data class TwoMealPicker(
        private val _id: String,
        val firstMeal: MealPickerItem,
        val secondMeal: MealPickerItem
    ) : MenuComponents("twoMealPicker", _id)

    /**
     * Because children is typed as the base class, a stack can hold any variant, including further
     * stacks, so walking the tree needs recursion.
     */
    data class TextImageStackComponent(
        private val _id: String,
        val image: MenuComponentImage? = null,
        val title: String,
        val subtitle: String?,
        val children: List<MenuComponents>
    ) : MenuComponents("textImageStack", _id)

    /**
     * A singleton with no fields; type and id are both "unknown", so every use of it shares one
     * id.
     */
    data object Unknown : MenuComponents("unknown", "unknown")
}
