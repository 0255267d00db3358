/*
 * Fixed meal display fields plus a Compose MutableState count and sold-out flag, mutable in place.
 */
package com.cyvitec.cyvitec.order.util

import androidx.compose.runtime.MutableState

data class SideExtraMeal(
    val mealID: Int,
    val title: String,
    val surcharge: String,
    val image: String,
    val count: MutableState<Int>,
    val soldOut: MutableState<Boolean>
)
