/*
 * Titled group of directions, flattened in order when summing preparation time.
 */
package com.cyvitec.cyvitec.models.assist

data class DirectionSection(
    val title: String,
    val directions: List<Direction>
)
