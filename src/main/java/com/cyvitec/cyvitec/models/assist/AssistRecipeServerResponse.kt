/*
 * Server payload holding a version number, the recipes and the tag list.
 */
package com.cyvitec.cyvitec.models.assist

import com.cyvitec.cyvitec.models.Tag

data class AssistRecipeServerResponse(
    val version: Int,
    var recipes: List<AssistRecipe>,
    val tags: List<Tag>
)
