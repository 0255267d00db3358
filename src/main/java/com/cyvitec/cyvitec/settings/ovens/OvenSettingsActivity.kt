/*
 * Shows settings for the current oven and lets the user rename it, delete it, switch it to a new
 * Wi-Fi network, or open the cleaning and tutorial screens. onCreate reads the oven from
 * CurrentOven and passes it to setupUI, which either fills in and wires the rows or hides them.
 * Every network call takes the user id and oven id from CyvitecPreferences, not from the Oven
 * object on screen. Each call runs in lifecycleScope and reports its outcome through ApiResult
 * Success or Failure. A successful delete clears both the preferences and CurrentOven, then closes
 * the screen.
 */
package com.cyvitec.cyvitec.settings.ovens

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentOven
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivityOvenSettingsBinding
import com.cyvitec.cyvitec.models.Oven
import com.cyvitec.cyvitec.models.OvenMake
import com.cyvitec.cyvitec.models.network.ChangeOvenNameRequest
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BlinkupActivity
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial.TutorialActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class OvenSettingsActivity : Hilt_OvenSettingsActivity(R.layout.activity_oven_settings) {
    /**
     * Binds lazily to the layout passed to the superclass constructor, so it is only valid once
     * the content view exists.
     */
    private val viewBinding: ActivityOvenSettingsBinding by viewBinding(ActivityOvenSettingsBinding::bind)

    @Inject
    lateinit var currentOven: CurrentOven

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var cyvitecApiService: CyvitecApiService

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var v1Service: CyvitecApiV1Service

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.root.fsUnMask()
        logFs(AnalyticEvent.OpensOvenScreen)
        setupActionBar(viewBinding.settingsOvenToolbar, "")
        // The current oven is read inside a coroutine, so the UI stays empty until it returns;
        // with no oven the activity closes without showing anything.
        lifecycleScope.launch {
            currentOven.get()?.let { oven ->
                setupUI(oven)
            } ?: run {
                finish()
            }
        }
    }

    private fun confirmDeleteOven() {
        MaterialAlertDialogBuilder(this)
            .setMessage("Are you sure that you'd like to delete your oven?")
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton("Yes") { dialog, _ ->
                dialog.dismiss()
                // The delete is a suspend call, so it runs in lifecycleScope after the
                // confirmation dialog has already been dismissed.
                lifecycleScope.launch {
                    deleteOven()
                }
            }
            .show()
            .styleButtons()
    }

    private fun updateWifiConfirmation() {
        MaterialAlertDialogBuilder(this)
            .setMessage("Connect your oven to a new Wifi network?")
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton("Yes") { dialog, _ ->
                dialog.dismiss()
                logFs(AnalyticEvent.TappedChangedWifiNetwork)

                // Changing Wi-Fi is done by removing the oven on the server and then starting the
                // connect flow again.
                lifecycleScope.launch {
                    deleteOvenAndLaunchConnectFlow()
                }
            }
            .show()
            .styleButtons()
    }

    /**
     * Does nothing when preferences hold no oven id, so no progress dialog appears in that case.
     */
    private suspend fun deleteOvenAndLaunchConnectFlow() {
        cyvitecPreferences.ovenId()?.let { ovenId ->
            val updateAPdialog = indeterminateProgressDialog("Removing oven...")
            updateAPdialog.show()
            when (val response = cyvitecApiService.deleteOven(cyvitecPreferences.userId(), ovenId)) {
                is ApiResult.Success -> {
                    // Local oven data is cleared only after the server confirms the delete; on
                    // failure both stores keep the old oven.
                    cyvitecPreferences.clearOvenData()
                    currentOven.clear()
                    finish()
                    // The connect flow starts only on success; on failure the user stays here and
                    // sees the error.
                    startActivity(Intent(this, BlinkupActivity::class.java))
                }

                is ApiResult.Failure -> {
                    showSimpleError("Sorry, we're having issues updating WiFi settings for your oven. Please try again later.")
                }
            }
            // Runs after either branch, so the progress dialog always closes once the request has
            // finished.
            updateAPdialog.dismiss()
        }
    }

    /**
     * Same flow as deleteOvenAndLaunchConnectFlow, except that on success it only closes the
     * screen.
     */
    private suspend fun deleteOven() {
        cyvitecPreferences.ovenId()?.let { ovenId ->
            val updateAPdialog = indeterminateProgressDialog("Removing oven...")
            updateAPdialog.show()
            when (val response = cyvitecApiService.deleteOven(cyvitecPreferences.userId(), ovenId)) {
                is ApiResult.Success -> {
                    cyvitecPreferences.clearOvenData()
                    currentOven.clear()
                    finish()
                }

                is ApiResult.Failure -> {
                    showSimpleError("Sorry, we're having issues deleting your oven right now")
                }
            }
            // Logged after both success and failure, so this event does not mean the delete
            // succeeded.
            logFs(AnalyticEvent.DeletesOven)
            updateAPdialog.dismiss()
        }
    }

    private fun setupUI(oven: Oven) {
        // Only AirVala and Gen2 get the full settings screen; any other make gets every row
        // hidden.
        when (oven.make) {
            OvenMake.AirVala,
            OvenMake.Gen2,
            -> {
                setupUIForCyvitecOven(oven)
            }
            else -> {
                hideAllUI()

            }
        }
    }

    /**
     * Leaves the toolbar as the only visible content.
     */
    private fun hideAllUI() {
        with(viewBinding) {
            // oven name
            ovenNameHeaderTextView.visibility = View.GONE
            ovenNameTextView.visibility = View.GONE
            // connectivity
            connectivityHeaderTextView.visibility = View.GONE
            ovenConnectivityTextView.visibility = View.GONE
            // mac address
            macAddressHeaderTextView.visibility = View.GONE
            macAddressTextView.visibility = View.GONE
            // change wifi
            changeWifiButton.visibility = View.GONE
            // clean oven
            cleanOvenButton.visibility = View.GONE
            // tutorial
            parentViewTutorial.visibility = View.GONE
            // remove oven
            parentRemoveOven.visibility = View.GONE
            parentRenameOven.visibility = View.GONE
        }
    }

    private fun setupUIForCyvitecOven(oven: Oven) {
        val ovenName = oven.name

        // set oven MAC address
        viewBinding.macAddressTextView.text = null
        // Without a device id the MAC address rows are hidden and the rest of the setup still runs.
        val ovenId = oven.cyvitecOvenInfo?.deviceid
        // A device id shorter than four characters gives an empty label, because drop(4) then
        // returns an empty string.
        if ((oven.make is OvenMake.AirVala || oven.make is OvenMake.Gen2) && ovenId != null) {

            // skip the 4-character prefix and insert a colon every two characters
            var formattedOvenId = ""
            // Example: "XXXX112233" loses its first four characters to give "112233"; a colon goes
            // in before indexes 2 and 4, giving "11:22:33".
            ovenId.drop(4).forEachIndexed { index, char ->
                if (index != 0 && index % 2 == 0) {
                    formattedOvenId += ":"
                }
                formattedOvenId += char
            }

            viewBinding.macAddressTextView.text = formattedOvenId
            viewBinding.macAddressTextView.visibility = View.VISIBLE
            viewBinding.macAddressHeaderTextView.visibility = View.VISIBLE
        } else {
            viewBinding.macAddressHeaderTextView.visibility = View.GONE
            viewBinding.macAddressTextView.visibility = View.GONE
        }
        // clean oven, not for AirVala
        if (oven.make == OvenMake.AirVala) {
            viewBinding.cleanOvenButton.hide()
        } else {
            viewBinding.cleanOvenButton.show()
            viewBinding.cleanOvenButton.init(
                ButtonData(
                    modifier = Modifier.largePillButton(),
                    text = getString(R.string.clean_oven_button),
                    onClick = {
                        startActivity(Intent(this, OvenCleanActivity::class.java))
                    }),
            )
        }
        // Change wifi
        viewBinding.changeWifiButton.init(
            ButtonData(
                text = getString(R.string.change_wifi),
                onClick = { updateWifiConfirmation() }),
        )

        // The name label shows the value the oven was loaded with; a successful rename later
        // overwrites it in place.
        viewBinding.ovenNameTextView.text = ovenName
        // Starts a separate coroutine, so the rest of the setup runs without waiting for the
        // status request.
        checkOvenConnectivity()

        viewBinding.parentViewTutorial.setOnClickListener {
            logFs(AnalyticEvent.OvenDetailsLaunchTutorial)
            startActivity(TutorialActivity.startIntent(this@OvenSettingsActivity, oven.make))
        }
        viewBinding.parentRemoveOven.setOnClickListener {
            confirmDeleteOven()
        }
        // Captures the oven loaded at setup, so a later rename dialog still uses the original name
        // as its hint.
        viewBinding.parentRenameOven.setOnClickListener {
            showOvenRenameDialog(oven)
        }
    }

    private fun showOvenRenameDialog(oven: Oven) {
        val dialogLayout: View = layoutInflater.inflate(R.layout.dialog_edit_text, null)
        // The !! throws if dialog_edit_text has no dialogEditTextField view.
        val userEditText = dialogLayout.findViewById<EditText>(R.id.dialogEditTextField)!!.also {
            it.hint = oven.name
        }
        val dialog = MaterialAlertDialogBuilder(this)
            .setView(dialogLayout)
            .setTitle("New Oven Name")
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                val ovenId = cyvitecPreferences.ovenId() ?: return@setPositiveButton
                // The text is sent exactly as typed; an empty field is not checked here.
                val ovenName = userEditText.text.toString()

                lifecycleScope.launch {
                    val response = cyvitecApiService.changeOvenName(
                        userID = cyvitecPreferences.userId(),
                        ovenID = ovenId,
                        body = ChangeOvenNameRequest(ovenName)
                    )
                    when (response) {
                        is ApiResult.Success -> {
                            currentUser.globalUserUpdate()
                            // On success the label takes the typed text directly, without
                            // reloading the oven.
                            viewBinding.ovenNameTextView.text = ovenName
                        }

                        is ApiResult.Failure -> {
                            showSimpleError("Sorry, we're having trouble setting a new name for your oven right now")
                        }
                    }
                    dialog.dismiss()
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
        dialog.styleButtons()
    }

    /**
     * Returns the launched Job. The label reads "checking" while the request runs, then online or
     * offline.
     */
    private fun checkOvenConnectivity() = lifecycleScope.launch {
        // With no stored oven id the status shows offline and no request is made.
        val ovenId = cyvitecPreferences.ovenId() ?: run {
            viewBinding.ovenConnectivityTextView.setText(R.string.offline)
            return@launch
        }
        viewBinding.ovenConnectivityTextView.setText(R.string.checking_loading_message)

        // Any Success counts as online because the response body is not inspected; any Failure,
        // network or HTTP, shows offline.
        when (cyvitecApiService.getOvenStatus(cyvitecPreferences.userId(), ovenId)) {
            is ApiResult.Success -> {
                viewBinding.ovenConnectivityTextView.setText(R.string.online)
            }

            is ApiResult.Failure -> {
                viewBinding.ovenConnectivityTextView.setText(R.string.offline)
            }
        }
    }
}
