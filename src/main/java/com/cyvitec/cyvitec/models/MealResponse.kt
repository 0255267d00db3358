/*
 * Wraps a single meal as the top-level object of a response.
 */
package com.cyvitec.cyvitec.models

data class MealResponse (
    val meal: Meal,
)
