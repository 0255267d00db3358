/*
 * One recipe step; its time feeds AssistRecipe.prepTimeInSeconds, and image may be null.
 */
package com.cyvitec.cyvitec.models.assist

data class Direction(
    val instruction: String,
    val time: Long,
    val image: String?
)
