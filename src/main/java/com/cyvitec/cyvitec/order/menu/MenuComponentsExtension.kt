/*
 * Collects the set of meal IDs referenced by menu components, descending into nested stacks.
 * Duplicate IDs collapse into one, and components without meals add nothing.
 */
package com.cyvitec.cyvitec.order.menu

import com.cyvitec.cyvitec.models.menucomponents.MenuComponents

fun mealsInComponents(components: List<MenuComponents>): Set<Int>{
    val meals = mutableSetOf<Int>()
    components.map {
        meals.addAll(mealsInComponent(it))
    }
    return meals.toSet()
}

fun mealsInComponent(component: MenuComponents): Set<Int>{
    val meals = mutableSetOf<Int>()
    when (component){
        is MenuComponents.Meal -> {
            meals.add(component.mealID)
        }
        is MenuComponents.TwoMealPicker -> {
            meals.add(component.firstMeal.meal.mealID)
            meals.add(component.secondMeal.meal.mealID)
        }
        is MenuComponents.AnimatedMealCarousel -> {
            meals.addAll(component.meals.map { it.mealID })
        }
        is MenuComponents.TextImageStackComponent -> {
            // This recursion covers stacks nested to any depth.
            meals.addAll(mealsInComponents(component.children))
        }
        is MenuComponents.MenuFeedbackComponent -> {

        }
        is MenuComponents.TextBanner -> {
        }
        MenuComponents.Unknown -> {
        }
        is MenuComponents.MealWithExtraComponent -> {
            // Both the main meal and its extra option count as referenced meals.
            meals.add(component.meal.mealID)
            meals.add(component.mealOption.meal.mealID)
        }
        is MenuComponents.BackgroundImageHeader -> {

        }
    }
    return meals.toSet()
}
