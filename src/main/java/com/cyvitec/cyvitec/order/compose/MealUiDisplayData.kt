/*
 * Bundles what a Compose screen shows for one meal; sold-out status and count sit in MutableState,
 * so composables reading them recompose when they change.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.MutableState
import com.cyvitec.cyvitec.models.menucomponents.ImageFlair
import com.cyvitec.cyvitec.order.DisplayTag

/**
 * copy() keeps the same isSoldOut and count holders, so a copy shares those states with the
 * original.
 */
data class MealUiDisplayData (
    val mealId: Int,
    val title: String,
    val subtitle: String,
    val tags: List<DisplayTag>,
    val surcharge: String,
    val topBannerTag: ImageFlair?,
    val image: String,
    val hideStepper: Boolean,
    val isSoldOut: MutableState<Boolean>,
    val count: MutableState<Int>
)
