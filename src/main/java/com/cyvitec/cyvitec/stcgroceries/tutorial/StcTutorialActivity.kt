/*
 * Shows the tutorial screen with Compose, giving the UI a Hilt-provided view model and a callback
 * that runs the activity's back handling.
 */
package com.cyvitec.cyvitec.stcgroceries.tutorial

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.AndroidEntryPoint

/**
 * An intro tutorial activity to explain certain features to the users
 */
@AndroidEntryPoint(AppCompatActivity::class)
class StcTutorialActivity : Hilt_StcTutorialActivity() {

    /**
     * The viewModels() delegate keeps this instance across configuration changes, so the layout
     * request in its init is not repeated on rotation.
     */
    private val stcTutorialViewModel: StcTutorialViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            StcTutorialUi(
                stcTutorialViewModel,
                onBackPressed = { onBackPressed() }
            )
        }
    }
}
