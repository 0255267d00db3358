/*
 * Shows the setup-complete screen and sends its two buttons either to the tutorial or to the
 * cooking tab. The compose block reads `goToTutorial` from the view model on each composition.
 * When that state holds `Show`, the block starts `TutorialActivity` for that oven make and then
 * puts the state back to `Hidden`.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.models.OvenMake
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.compose.SetupCompleteUi
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial.TutorialActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class SetupCompleteActivity : Hilt_SetupCompleteActivity() {

    /**
     * The `viewModels()` delegate scopes the view model to this activity, so its state lives
     * through configuration changes such as rotation.
     */
    private val viewModel: SetupCompleteViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // `goToTutorial` has some state.  Check it to see if we want to show the tutorial
            when (val tutorialState = viewModel.goToTutorial.value) {
                is TutorialState.Show -> {
                    goToTutorial(tutorialState.model)
                    // Without this reset, each later recomposition would see `Show` again and
                    // start another `TutorialActivity`.
                    viewModel.goToTutorial.value = TutorialState.Hidden
                }
                else -> {}
            }
            SetupCompleteUi(
                imageUrl = viewModel.imageUrl.value,
                viewTutorial = { viewModel.goToTutorial() },
                goToCookingTab = ::goToCookingTab
            )
        }
    }

    private fun goToTutorial(model: OvenMake) {
        logFs(AnalyticEvent.TappedSetupInstructions)
        startActivity(TutorialActivity.startIntent(this, model))
    }

    private fun goToCookingTab() {
        logFs(AnalyticEvent.TappedStartCooking)
        val intent = MainActivity.intentToStartFragment(
            this,
            "cooking_frag_key"
        ).apply {
            // If a `MainActivity` already runs in this task, `CLEAR_TOP` finishes the activities
            // above it, this screen included, instead of stacking a new copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
    }
}
