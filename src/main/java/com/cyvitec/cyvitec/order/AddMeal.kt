package com.cyvitec.cyvitec.order

import androidx.compose.runtime.Stable

/**
 * Options for the AddMeal button
 */
@Stable
public sealed class AddMeal {

    /**
     * AddMeal button is empty, shows currently available amount.
     * @param extraSelections currently available amount of extra meals for a user to select.
     */
    @Stable
    public data class Empty(public val extraSelections: Int) : AddMeal()

    /**
     * AddMeal button is selected
     * @param url currently set url of the image.
     */
    @Stable
    public data class Selected(public val url: String?) : AddMeal()
}
