/*
 * Immutable value holding one name string, compared and hashed by that name.
 */
package com.cyvitec.cyvitec.models.assist

data class CookingTool(
    val name: String
)
