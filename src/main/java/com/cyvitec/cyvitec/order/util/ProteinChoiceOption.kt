/*
 * Holds one option's fixed display data plus a Compose MutableState count and sold-out flag, which
 * change in place and recompose readers.
 */
package com.cyvitec.cyvitec.order.util

import androidx.compose.runtime.MutableState
import com.cyvitec.cyvitec.order.DisplayTag

data class ProteinChoiceOption(
    val mealId: Int,
    val subtitle: String,
    val surcharge: String,
    val tags: List<DisplayTag>,
    val image: String,
    val sortOrder: Int,
    val hideStepper: Boolean,
    val count: MutableState<Int>,
    val soldOut: MutableState<Boolean>
)
