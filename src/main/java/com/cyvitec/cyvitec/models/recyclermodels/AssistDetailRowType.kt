/*
 * Kinds of detail list row, each naming which payload field is set.
 */
package com.cyvitec.cyvitec.models.recyclermodels

enum class AssistDetailRowType {
    HEADER,
    INGREDIENT_SUBHEADER,
    INGREDIENT,
    NUTRITION,
    TOOL,
    DIRECTION_SUBHEADER,
    DIRECTION
}
