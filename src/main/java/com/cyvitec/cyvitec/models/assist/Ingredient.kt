/*
 * Single ingredient line; quantity is free text, not a number.
 */
package com.cyvitec.cyvitec.models.assist

data class Ingredient(
    val quantity: String,
    val title: String
)
