/*
 * Shows the oven clean screen and logs that it was opened. Its one button asks the injected oven
 * starter to run a fixed preset. Control goes from onCreate to the button click, then to a
 * coroutine in cleanButtonClick. That coroutine ends in either a confirmation dialog, whose OK
 * closes the activity, or a generic error message. The lateinit fields are filled by Hilt
 * injection, and reading one before that throws.
 */
package com.cyvitec.cyvitec.settings.ovens

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivityOvenCleanBinding
import com.cyvitec.cyvitec.oven.OvenStarter
import com.cyvitec.cyvitec.oven.StartCookStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class OvenCleanActivity : Hilt_OvenCleanActivity(R.layout.activity_oven_clean) {
    @Inject
    lateinit var ovenStarter: OvenStarter

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    /**
     * Binds lazily to the layout given to the constructor, so it is first read inside onCreate,
     * after super.onCreate has set the content view.
     */
    private val viewBinding by viewBinding(ActivityOvenCleanBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewBinding) {
            fsUnMask(root)
            logFs(AnalyticEvent.OpensCleanCycleScreen)

            setupActionBar(settingsOvenCleanToolBar, "")

            // Each tap logs and launches its own start request through cleanButtonClick.
            startCleanButton.init(
                ButtonData(
                    modifier = Modifier.largePillButton(),
                    text = getString(R.string.start_cleaning_button),
                    onClick = {
                        Timber.i("Clean button click")
                        cleanButtonClick()
                    }
                )
            )
        }
    }

    /**
     * Logs the start event, then awaits the suspend start call. Only StartCookStatus.Success leads
     * to the dialog, and every other status shows the same error text.
     */
    private fun cleanButtonClick() {
        logFs(AnalyticEvent.StartsOvenCleaning)
        // lifecycleScope ties the request to this activity, so if the activity is destroyed first
        // the coroutine is cancelled and neither dialog nor error appears.
        lifecycleScope.launch {
            // Preset that runs the oven's clean cycle
            val status = ovenStarter.startCooking("PRESET-FEC787A4-041F-4337-B3FE-F24B719B2A19")
            if (status is StartCookStatus.Success) {
                showStartCleanCycleDialog()
            } else {
                showSimpleError("Sorry, we're having issues starting cleaning right now")
            }
        }
    }

    /**
     * Tapping OK dismisses the dialog and then finishes the activity. styleButtons is applied to
     * the result of show(), since a dialog's buttons exist only once it is shown.
     */
    private fun showStartCleanCycleDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.ready_to_clean))
            .setMessage(getString(R.string.press_start_to_clean))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                finish()
            }.show().styleButtons()
    }
}
