/*
 * Turns the raw card_type string on sections and display sections into an StcCardType value, so
 * callers can branch on a type instead of comparing strings. Both type properties delegate to
 * stcCardType, which checks the string against each supported entry's id in turn.
 */
package com.cyvitec.cyvitec.stcgroceries.models

val StcSection.type: StcCardType
    get() {
        return card_type.stcCardType()
    }

val StcDisplaySection.type: StcCardType
    get() {
        return card_type.stcCardType()
    }

fun String.stcCardType(): StcCardType {
    return when (this) {
        StcCardType.JumboImage.id -> {
            StcCardType.JumboImage
        }
        StcCardType.TextButtonBlock.id -> {
            StcCardType.TextButtonBlock
        }
        StcCardType.ButtonGrid.id -> {
            StcCardType.ButtonGrid
        }
        StcCardType.GroceryList.id -> {
            StcCardType.GroceryList
        }
        StcCardType.PopularList.id -> {
            StcCardType.PopularList
        }
        StcCardType.TextGrid.id -> {
            StcCardType.TextGrid
        }
        StcCardType.ImageActionableCard.id -> {
            StcCardType.ImageActionableCard
        }
        StcCardType.FilterItem.id -> {
            StcCardType.FilterItem
        }
        else -> {
            // Any string that matches no listed id, including one that differs only in letter
            // case, maps to NotSupported instead of throwing.
            StcCardType.NotSupported
        }
    }
}
