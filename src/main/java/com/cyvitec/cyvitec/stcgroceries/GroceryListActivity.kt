/*
 * Hosts the grocery list screen. It gives GroceryListUi the activity's view model, a details
 * callback that calls showStcDetails with the tapped item, and a back action that finishes the
 * activity.
 */
package com.cyvitec.cyvitec.stcgroceries

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cyvitec.cyvitec.stcgroceries.grocerylist.GroceryListUi
import com.cyvitec.cyvitec.stcgroceries.grocerylist.GroceryListViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The saved grocery list, with editing and item details.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class GroceryListActivity : Hilt_GroceryListActivity() {

    /**
     * viewModels() ties the model to this activity, so it survives configuration changes.
     */
    private val model: GroceryListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            GroceryListUi(model, { showStcDetails(it) }, this::finish)
        }
    }
}
