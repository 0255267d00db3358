/*
 * Pairs an assist recipe with the text shown for its tag.
 */
package com.cyvitec.cyvitec.models.recyclermodels

import com.cyvitec.cyvitec.models.assist.AssistRecipe

data class JumboAssistItem(
    val recipe: AssistRecipe,
    val tagDisplayText: String
)
