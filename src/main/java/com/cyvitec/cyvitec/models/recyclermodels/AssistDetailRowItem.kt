/*
 * Holds one row of a detail list, pairing an AssistDetailRowType with the single payload that type
 * needs. Each one-argument constructor derives rowType from its argument's type and sets every
 * other payload field to null. A reader should check rowType first and then read the one matching
 * field. The eight-argument constructor stores all fields as given and does not check them against
 * rowType. Every field is read-only after construction.
 */
package com.cyvitec.cyvitec.models.recyclermodels

import com.cyvitec.cyvitec.models.NutritionalInfo
import com.cyvitec.cyvitec.models.assist.CookingTool
import com.cyvitec.cyvitec.models.assist.Direction
import com.cyvitec.cyvitec.models.assist.DirectionSection
import com.cyvitec.cyvitec.models.assist.Ingredient
import com.cyvitec.cyvitec.models.assist.IngredientSection

class AssistDetailRowItem {

    /**
     * Says which nullable field holds this row's data, so it should be checked before any payload
     * is read.
     */
    val rowType: AssistDetailRowType
    val ingredient: Ingredient?
    val ingredientSection: IngredientSection?
    val nutritionalInfo: NutritionalInfo?
    val cookingTool: CookingTool?
    val directionSection: DirectionSection?
    val direction: Direction?
    val headerTitle: String?


    constructor (
        rowType: AssistDetailRowType,
        ingredient: Ingredient?,
        ingredientSection: IngredientSection?,
        nutritionalInfo: NutritionalInfo?,
        cookingTool: CookingTool?,
        directionSection: DirectionSection?,
        direction: Direction?,
        headerTitle: String?
    ) {
        // Each argument is stored unchanged, so a caller can build a row with several payloads or
        // none.
        this.rowType = rowType
        this.ingredient = ingredient
        this.ingredientSection = ingredientSection
        this.nutritionalInfo = nutritionalInfo
        this.cookingTool = cookingTool
        this.directionSection = directionSection
        this.direction = direction
        this.headerTitle = headerTitle
    }

    /**
     * Header rows carry only a title string, and every model payload is null.
     */
    constructor (headerTitle: String) {
        this.rowType = AssistDetailRowType.HEADER
        ingredient = null
        ingredientSection = null
        nutritionalInfo = null
        cookingTool = null
        directionSection = null
        direction = null

        this.headerTitle = headerTitle
    }

    /**
     * For example, passing an IngredientSection gives rowType INGREDIENT_SUBHEADER with
     * headerTitle and ingredient both null.
     */
    constructor (ingredientSection: IngredientSection) {
        this.rowType = AssistDetailRowType.INGREDIENT_SUBHEADER
        ingredient = null
        headerTitle = null
        nutritionalInfo = null
        cookingTool = null
        directionSection = null
        direction = null

        this.ingredientSection = ingredientSection
    }

    constructor (ingredient: Ingredient) {
        this.rowType = AssistDetailRowType.INGREDIENT
        ingredientSection = null
        headerTitle = null
        nutritionalInfo = null
        cookingTool = null
        directionSection = null
        direction = null

        this.ingredient = ingredient
    }

    /**
     * Nutrition rows expose only nutritionalInfo, and the ingredient and direction fields stay
     * null.
     */
    constructor (nutritionalInfo: NutritionalInfo) {
        this.rowType = AssistDetailRowType.NUTRITION
        ingredient = null
        headerTitle = null
        ingredientSection = null
        cookingTool = null
        directionSection = null
        direction = null

        this.nutritionalInfo = nutritionalInfo
    }

    constructor (cookingTool: CookingTool) {
        this.rowType = AssistDetailRowType.TOOL
        ingredient = null
        headerTitle = null
        ingredientSection = null
        nutritionalInfo = null
        directionSection = null
        direction = null

        this.cookingTool = cookingTool
    }

    /**
     * Direction subheaders keep the section object itself, not its individual directions.
     */
    constructor (directionSection: DirectionSection) {
        this.rowType = AssistDetailRowType.DIRECTION_SUBHEADER
        ingredient = null
        headerTitle = null
        ingredientSection = null
        nutritionalInfo = null
        cookingTool = null
        direction = null

        this.directionSection = directionSection
    }

    constructor (direction: Direction) {
        this.rowType = AssistDetailRowType.DIRECTION
        ingredient = null
        headerTitle = null
        ingredientSection = null
        nutritionalInfo = null
        cookingTool = null
        directionSection = null

        this.direction = direction
    }
}
