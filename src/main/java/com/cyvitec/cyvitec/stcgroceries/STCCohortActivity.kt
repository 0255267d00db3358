/*
 * Shows the scan-to-cook items of the brand named in the launching intent, and opens a recipe
 * screen for a chosen item. startIntent stores the brand under the key that onCreate reads back.
 * onCreate gives the view model a brand predicate, then hands the model, the brand and two
 * callbacks to the Compose list.
 */
package com.cyvitec.cyvitec.stcgroceries

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.models.containsAirFryCompatibleTag
import com.cyvitec.cyvitec.recipes.user.UserRecipeActivity
import com.cyvitec.cyvitec.stcgroceries.stclist.StcCohortListUi
import com.cyvitec.cyvitec.stcgroceries.stclist.StcListUiState
import com.cyvitec.cyvitec.stcgroceries.stclist.StcSeeAllCohortModel
import com.cyvitec.cyvitec.stcgroceries.stclist.brandPredicate
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the scan-to-cook items of one brand.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class STCCohortActivity : Hilt_STCCohortActivity() {

    companion object {
        private const val brandArg = "brand"

        /**
         * Callers should build the intent here, so that the brand is stored under the key onCreate
         * reads.
         */
        fun startIntent(ctx: Context, brand: String): Intent {
            return Intent(ctx, STCCohortActivity::class.java).putExtra(brandArg, brand)
        }
    }

    private val model: StcSeeAllCohortModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val brand = intent.getStringExtra(brandArg) ?: ""
        // Loaded once per view model, not on every recomposition.
        if (model.getStcListUiState().value is StcListUiState.Loading) {
            model.initDestination(brandPredicate(brand))
        }
        setContent {
            // Tapping an item opens its recipe, and the back action finishes this activity.
            StcCohortListUi(model, brand, { showStcDetails(it) }, this::finish)
        }
    }
}

/**
 * Opens the recipe screen by the item's barcode, flagging whether its tags mark it as air-fry
 * compatible.
 */
fun Context.showStcDetails(stcItem: STCItem) {
    startActivity(
        UserRecipeActivity.newRecipeStartIntent(
            this,
            containsAirFryCompatibleTag = stcItem.tags.containsAirFryCompatibleTag(),
            barcode = stcItem.barcode,
        )
    )
}
