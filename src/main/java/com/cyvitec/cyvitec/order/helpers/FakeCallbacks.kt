/*
 * Stateless singleton that does nothing for each OrderCallbacks method. Use it wherever callbacks
 * are required but no action should follow.
 */
package com.cyvitec.cyvitec.order.helpers

import com.cyvitec.cyvitec.order.menu.NetworkCallback

object FakeCallbacks : OrderCallbacks {
    override fun addFavorite(mealId: Int) {
        // purposefully empty
    }

    override fun addMeal(mealId: Int, isHiddenMeal: Boolean) {
        // purposefully empty
    }

    override fun mealTapped(mealId: Int) {
        // purposefully empty
    }

    override fun removeMeal(mealId: Int) {
        // purposefully empty
    }

    /**
     * The NetworkCallback is never invoked, so a caller waiting on it gets no response.
     */
    override fun swapMeals(
        swapFromThisMeal: Int,
        swapToThisMeal: Int,
        addExtraMeal: Boolean,
        networkCallback: NetworkCallback
    ) {
        // purposefully empty
    }
}
