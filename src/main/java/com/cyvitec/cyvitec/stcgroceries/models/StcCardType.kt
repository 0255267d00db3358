/*
 * Closed set of card kinds, each a singleton object holding a fixed string id.
 */
package com.cyvitec.cyvitec.stcgroceries.models

/**
 * Being sealed, a when over StcCardType can cover every kind without an else branch.
 */
sealed class StcCardType(val id: String) {
    object JumboImage : StcCardType("jumbo_image")
    object GroceryList : StcCardType("grocery_list")
    object ImageActionableCard : StcCardType("image_actionable_card")
    object PopularList : StcCardType("popular_list")
    object NotSupported : StcCardType("image_actionable_card")
    object TextButtonBlock : StcCardType("text_button_block")
    object ButtonGrid : StcCardType("button_grid")
    object TextGrid : StcCardType("text_grid")
    object FilterItem : StcCardType("filter_item")
}
