/*
 * Actions that order list rows hand to their host: tapping, adding, removing and swapping meals,
 * and adding a favorite. swapMeals reports its outcome through a NetworkCallback.
 */
package com.cyvitec.cyvitec.order.helpers

import com.cyvitec.cyvitec.order.menu.NetworkCallback

interface OrderCallbacks {
    fun mealTapped(mealId: Int)
    fun addMeal(mealId: Int, isHiddenMeal: Boolean = false)
    fun removeMeal(mealId: Int)
    fun swapMeals(
        swapFromThisMeal: Int,
        swapToThisMeal: Int,
        addExtraMeal: Boolean,
        networkCallback: NetworkCallback
    )
    fun addFavorite(mealId: Int)
}
