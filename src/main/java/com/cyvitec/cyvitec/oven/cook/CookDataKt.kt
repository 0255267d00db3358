/*
 * Converts cook-list items to IntentStep lists and back. toCookData appends a Cook entry and a
 * favoritable Summary whose time is the sum of all step times.
 */
@file:JvmName("CookDataKt")

package com.cyvitec.cyvitec.oven.cook

import com.cyvitec.cyvitec.models.IntentStep

fun List<CookData>.toIntentSteps(): List<IntentStep> = this.filterIsInstance<CookData.Step>()
    .mapNotNull {
        val recipeStep = it.recipeStep
        val cookTime = recipeStep.cookTime
        val temperature = recipeStep.temperature
        // Steps missing a time or a temperature are dropped, so a round trip can shorten the list.
        if (cookTime != null && temperature != null) {
            IntentStep(
                time = cookTime,
                temperature = temperature,
                mode = recipeStep.cookMode
            )
        } else null
    }

fun List<IntentStep>.toCookData(): List<CookData> {
    val cookData = mutableListOf<CookData>()
    var cookTime = 0
    this.forEach {
        cookData.add(
            CookData.Step(
                RecipeStep(
                    cookMode = it.mode,
                    temperature = it.temperature,
                    cookTime = it.time
                )
            )
        )
        // For example, steps of 10 and 15 give a Summary cookTime of 25, and an empty list yields
        // only Cook and a Summary of 0.
        cookTime += it.time
    }
    cookData.add(CookData.Cook)
    cookData.add(CookData.Summary(cookTime = cookTime, isFavoritable = true))
    return cookData
}
