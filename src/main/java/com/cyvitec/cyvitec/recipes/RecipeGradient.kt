/*
 * Shared left-to-right gradient drawable that the oven recipe list loads into each row's image.
 */
package com.cyvitec.cyvitec.recipes

import android.graphics.drawable.GradientDrawable

val recipeGradient = GradientDrawable(
    GradientDrawable.Orientation.LEFT_RIGHT,
    intArrayOf(
        0xfffd8f40.toInt(),
        0xfffd8f40.toInt()
    )
)
