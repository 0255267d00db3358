/*
 * Shows the oven setup tutorial for an OvenMake carried in the launching intent. startIntent
 * stores the make under a private key, and onCreate reads it back and passes it to the view
 * model's setupForOven. It then composes TutorialUi, wiring its dismiss callback to the back
 * action.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cyvitec.cyvitec.models.OvenMake
import dagger.hilt.android.AndroidEntryPoint

/**
 * With the base class given in the annotation, Hilt generates Hilt_TutorialActivity, which this
 * class must extend.
 */
@AndroidEntryPoint(ComponentActivity::class)
class TutorialActivity : Hilt_TutorialActivity() {

    /**
     * Activity-scoped view model, kept across configuration changes, though setupForOven still
     * runs again on each recreation.
     */
    private val tutorialViewModel by viewModels<TutorialViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(tutorialViewModel) {
            // The extra must be set, as startIntent does; without it the !! throws and the
            // screen crashes. Runs once per onCreate, before the content first composes.
            val ovenMake = intent.getParcelableExtra<OvenMake>(ovenMakeKey)!!
            setupForOven(ovenMake)
        }

        setContent {
            TutorialUi(
                tutorialViewModel = tutorialViewModel,
                dismiss = { onBackPressed() },
            )
        }

    }

    companion object {

        /**
         * Shared by startIntent and onCreate, so the writer and reader of the extra cannot drift
         * apart.
         */
        private const val ovenMakeKey = "ovenMakeKey"

        fun startIntent(context: Context, ovenMake: OvenMake): Intent {
            return Intent(context, TutorialActivity::class.java).apply {
                putExtra(ovenMakeKey, ovenMake)
            }
        }

    }
}
