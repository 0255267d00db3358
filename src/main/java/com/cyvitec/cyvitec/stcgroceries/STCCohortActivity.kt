package com.cyvitec.cyvitec.stcgroceries

import android.content.Context

import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.models.containsAirFryCompatibleTag
import com.cyvitec.cyvitec.recipes.user.UserRecipeActivity

/**
 * Airfryer mode follows the item's tags; the recipe screen is keyed by barcode.
 */
fun Context.showStcDetails(stcItem: STCItem) {
    startActivity(
        UserRecipeActivity.newRecipeStartIntent(
            this,
            airFryerEnabled = stcItem.tags.containsAirFryCompatibleTag(),
            barcode = stcItem.barcode,
        )
    )
}
