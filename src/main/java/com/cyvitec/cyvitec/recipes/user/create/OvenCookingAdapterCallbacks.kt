/*
 * Holds the handlers that OvenCookingAdapter calls for each user action in its rows and for
 * reorders, so that the adapter holds no screen logic.
 */
package com.cyvitec.cyvitec.recipes.user.create

import com.cyvitec.cyvitec.oven.cook.CookData
import com.cyvitec.cyvitec.oven.cook.RecipeStep

data class OvenCookingAdapterCallbacks(
    val addStep: () -> Unit,
    val removeStep: (position: Int) -> Unit,
    val saveCycle: () -> Unit,
    val addFavorite: (Boolean) -> Unit,
    val startCookingCallback: () -> Unit,
    val basketvalaOnClick: (() -> Unit),
    val itemClick: (item: RecipeStep, position: Int) -> Unit,
    val onItemMoved: (cookData: List<CookData>) -> Unit
)
