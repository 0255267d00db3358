/*
 * Hosts the brand list screen. It gives StcSeeAllBrandListUi the activity's view model, finish as
 * its back action, and the screen title from the all_brands string resource.
 */
package com.cyvitec.cyvitec.stcgroceries

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.stcgroceries.stcseeall.StcSeeAllBrandListUi
import com.cyvitec.cyvitec.stcgroceries.stcseeall.StcSeeAllBrandViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists every brand with scan-to-cook items; a brand opens its cohort screen.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SeeAllBrandActivity : Hilt_SeeAllBrandActivity() {

    /**
     * viewModels() scopes the model to this activity, so it survives configuration changes.
     */
    private val model: StcSeeAllBrandViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            StcSeeAllBrandListUi(model, this::finish, getString(R.string.all_brands))
        }
    }
}
