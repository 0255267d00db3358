/*
 * Image kinds, each with the key that AssistRecipe.imageOfType matches case-insensitively.
 */
package com.cyvitec.cyvitec.models.assist

enum class AssistImageType(val key: String) {
    JUMBO("jumbo_image"),
    MEDIUM("medium_image")
}
