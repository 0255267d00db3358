/*
 * Holds one component's caption and image URL; the url also serves as its diff key.
 */
package com.cyvitec.cyvitec.order.adapters

data class MealComponent(
    val caption: String,
    val url: String,
)
