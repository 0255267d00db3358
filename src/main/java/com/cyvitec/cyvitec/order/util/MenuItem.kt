/*
 * Maps each OrderItem subtype to a string type key declared here. The file also reports whether
 * every protein choice is sold out. The when has no else branch, so it compiles only while it
 * covers every OrderItem subtype. A new subtype therefore needs a branch and its own key.
 */
package com.cyvitec.cyvitec.order.util

import com.cyvitec.cyvitec.order.compose.ProteinChoiceData

/**
 * Each branch returns a different constant, so equal keys mean the same subtype.
 */
fun OrderItem.type() : String =
    when (this) {
        is OrderItem.Spacer -> SpacerType
        is OrderItem.FavoriteHeader -> FavoriteHeaderType
        is OrderItem.BackgroundImageHeader -> BackgroundImageHeader
        is OrderItem.SalmonMessage -> SalmonMessageType
        is OrderItem.FavoriteItem -> FavoriteItemType
        is OrderItem.ProteinChoiceItem -> ProteinChoiceItemType
        is OrderItem.OtherMealHeader -> OtherMealHeaderType
        is OrderItem.FilterHeader -> FilterHeaderType
        is OrderItem.Swap -> SwapType
        is OrderItem.Single -> SingleType
        is OrderItem.TextImageStack -> TextImageStack
        is OrderItem.MenuFeedback -> MenuFeedback
        is OrderItem.MealWithExtra -> MealExtras
    }

const val SpacerType = "spacer"
const val FavoriteHeaderType = "favorite-header"
const val BackgroundImageHeader = "background-image-header"
const val SalmonMessageType = "salmon-message"
const val FavoriteItemType = "favorite-item"
const val FilterHeaderType = "filter-header"
const val SwapType = "swap"
const val SingleType = "single"
const val OtherMealHeaderType = "other-meal-header"
const val ProteinChoiceItemType = "protein-choice-item"
const val TextImageStack = "textImageStack"
const val MenuFeedback = "menu_feedback"
const val MealExtras = "mealExtras"

/**
 * The soldOut value of each option is read at call time. An empty options list yields true.
 */
val ProteinChoiceData.allProteinChoiceSoldOut : Boolean get() =  options.all { it.soldOut.value }
