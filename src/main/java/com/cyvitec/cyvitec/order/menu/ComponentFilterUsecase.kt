/*
 * Splits menu components into an in-filter part and an out-of-filter part, based on whether their
 * meal ids are in mealsInFilter. filterMenuComponents dispatches on the component type to one of
 * the private filter overloads. A single meal goes wholly to one side. Two-meal pickers and
 * carousels can be broken up across both sides. A text-image stack is rebuilt twice, once with
 * each side's children. Components without meals are not filtered at the top level.
 */
package com.cyvitec.cyvitec.order.menu

import com.cyvitec.cyvitec.models.menucomponents.AnimatedMealCarouselChoice
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents.AnimatedMealCarousel
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents.Meal
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents.MealWithExtraComponent
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents.MenuFeedbackComponent
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents.TextBanner
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents.TextImageStackComponent
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents.TwoMealPicker
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents.Unknown

class ComponentFilterUsecase(
    private val mealsInFilter: Set<Int>
) {

    /**
     * Non-meal components are returned as in-filter only, so they always stay in the filtered
     * view.
     */
    fun filterMenuComponents(component: MenuComponents): MenuFilterResult {
        return when (component) {
            is Meal -> filter(component)
            is TwoMealPicker -> filter(component)
            is AnimatedMealCarousel -> filter(component)
            is TextImageStackComponent -> filter(component)
            is MealWithExtraComponent -> filter(component)
            is Unknown,
            is MenuFeedbackComponent,
            is MenuComponents.TextBanner,
            is MenuComponents.BackgroundImageHeader -> MenuFilterResult(listOf(component))
        }
    }

    private fun filter(menuComponent: TextImageStackComponent): MenuFilterResult {
        val inFilterMenu = mutableListOf<MenuComponents>()
        val outOfFilterMenu = mutableListOf<MenuComponents>()

        menuComponent.children.forEach {
            // Inside a stack, non-meal children, including nested stacks, yield an argument-less
            // MenuFilterResult() rather than being kept as at the top level.
            val filterResult = when (it) {
                is Meal -> filter(it)
                is TwoMealPicker -> filter(it)
                is AnimatedMealCarousel -> filter(it)
                is MealWithExtraComponent -> filter(it)
                is Unknown,
                is TextImageStackComponent,
                is MenuFeedbackComponent,
                is TextBanner,
                is MenuComponents.BackgroundImageHeader -> MenuFilterResult()
            }
            inFilterMenu.addAll(filterResult.inFilter)
            outOfFilterMenu.addAll(filterResult.outOfFilter)
        }

        // Both copies are always returned, keeping the stack's other fields, even when one of
        // their child lists ends up empty.
        return MenuFilterResult(
            listOf(menuComponent.copy(children = inFilterMenu)),
            listOf(menuComponent.copy(children = outOfFilterMenu))
        )
    }

    private fun filter(menuComponent: Meal): MenuFilterResult {
        return if (mealsInFilter.contains(menuComponent.mealID)) {
            MenuFilterResult(listOf(menuComponent))
        } else {
            MenuFilterResult(outOfFilter = listOf(menuComponent))
        }
    }

    private fun filter(menuComponent: MealWithExtraComponent): MenuFilterResult {
        val mealID = menuComponent.meal.mealID
        return if (mealsInFilter.contains(mealID)) {
            MenuFilterResult(listOf(menuComponent))
        } else {
            MenuFilterResult(outOfFilter = listOf(menuComponent))
        }
    }

    /**
     * If both meals match, the whole picker stays in-filter. If only one matches, the picker
     * wrapper is dropped and its two meals are split. For example, with filter {7}, first meal 7
     * and second meal 9, inFilter is [meal 7] and outOfFilter is [meal 9]. If neither matches, the
     * whole picker is out.
     */
    private fun filter(menuComponent: TwoMealPicker): MenuFilterResult {
        val mealIds = mealsInComponent(menuComponent)
        return if (mealsInFilter.containsAll(mealIds)) {
            MenuFilterResult(listOf(menuComponent))
        } else if (mealsInFilter.contains(menuComponent.firstMeal.meal.mealID)) {
            MenuFilterResult(
                listOf(menuComponent.firstMeal.meal),
                listOf(menuComponent.secondMeal.meal)
            )
        } else if (mealsInFilter.contains(menuComponent.secondMeal.meal.mealID)) {

            MenuFilterResult(
                listOf(menuComponent.secondMeal.meal),
                listOf(menuComponent.firstMeal.meal)
            )
        } else {
            MenuFilterResult(outOfFilter = listOf(menuComponent))
        }
    }

    private fun filter(menuComponent: AnimatedMealCarousel): MenuFilterResult {
        // These locals shadow the mealsInFilter property, which is why the set is reached through
        // this below.
        val mealsInFilter: MutableList<AnimatedMealCarouselChoice> = mutableListOf()
        val mealsOutOfFilter: MutableList<AnimatedMealCarouselChoice> = mutableListOf()

        menuComponent.meals.forEach {
            if (this.mealsInFilter.contains(it.mealID)) {
                mealsInFilter.add(it)
            } else {
                mealsOutOfFilter.add(it)
            }
        }

        // When every choice falls on one side, the original carousel is kept intact. An empty
        // meals list leaves mealsInFilter empty, so that carousel goes to outOfFilter.
        if (mealsInFilter.isEmpty()) {
            return MenuFilterResult(outOfFilter = listOf(menuComponent))
        } else if (mealsOutOfFilter.isEmpty()) {
            return MenuFilterResult(listOf(menuComponent))
        }

        // Only a mixed carousel is split. For example, three choices with one match give an
        // in-filter Meal and an out-of-filter carousel of two, both carrying the original
        // carousel's id.
        return MenuFilterResult(
            inFilter = listOf(mealsInFilter.toComponent(menuComponent)),
            outOfFilter = listOf(mealsOutOfFilter.toComponent(menuComponent))
        )
    }

    /**
     * Convert a list of AnimatedMealCarouselChoices to [Meal] or [AnimatedMealCarousel]
     * depending on the size of the List
     */
    private fun List<AnimatedMealCarouselChoice>.toComponent(
        menuComponent: AnimatedMealCarousel
    ): MenuComponents {
        if (this.size == 1) {
            val choice = first()
            // The single choice keeps the carousel's id.
            return Meal(
                _id = menuComponent.id,
                mealID = choice.mealID,
                title = choice.title,
                subtitle = choice.subtitle,
                image = choice.image,
                displayTags = choice.displayTags,
                null
            )
        } else {
            // Two or more choices stay a carousel that reuses the original id and buttonTitle.
            return AnimatedMealCarousel(
                menuComponent.id,
                menuComponent.buttonTitle,
                meals = this
            )
        }
    }
}
