package com.cyvitec.cyvitec.start.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.extension.currentVersion
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.start.welcome.WelcomeActivity
import dagger.hilt.android.AndroidEntryPoint
import io.embrace.android.embracesdk.annotation.StartupActivity
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The Splash screen holds the splash background for the app, but is really the entry point for the entire app.
 * Currently a logo and version is the SplashScreen and only relates to users for debugging.
 *
 * As a result this is the launch Activity for the app, serving as the gate for all started states.
 * */
@AndroidEntryPoint(AppCompatActivity::class)
@StartupActivity
class SplashActivity : Hilt_SplashActivity() {

    companion object {
        /**
         * Request code for the update flow; onActivityResult ignores results with any other code.
         */
        const val updateRequest = 1212
    }

    internal val splashViewModel by viewModels<SplashViewModel>()
    /**
     * Created on first use, which only happens in checkForUpdates.
     */
    internal val appUpdateManager by lazy { AppUpdateManagerFactory.create(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SplashUi()
        }


        // DeepLinks work via the launcher Activity. In the case the user wants to be sent to a
        // specific part of the app.
        splashViewModel.handleDeepLink(intent?.data)

        listenToViewModelUpdates()

        // Start the requests to check if there is a current server config and the user's token stored.
        val extra = intent?.extras
        val pId = extra?.getString("payloadID")
        splashViewModel.checkPushData(pId)
        splashViewModel.checkConfig(currentVersion())

    }

    /**
     * The ViewModel will send updates when a new activity should start or if an app update should
     * be triggered.
     */
    private fun listenToViewModelUpdates() {
        lifecycleScope.launch {
            // Collection is tied to lifecycleScope, so it stops when this activity is destroyed.
            splashViewModel.splashState.collect {
                when (it) {
                    // Notify the component to show an app update. That component relies on the result
                    // for if the check was sufficient to show.
                    SplashUpdate.CheckForUpdate -> checkForUpdates()
                    // If the check yields "nothing to update", then the ViewModel relies on the same
                    // component to let this class know what to do next.

                    // Start the Entry point to the application.
                    SplashUpdate.ToLogin -> {
                        startActivity(Intent(this@SplashActivity, WelcomeActivity::class.java))
                        // finish() removes the splash from the back stack, so Back does not return
                        // to it.
                        finish()
                    }

                    SplashUpdate.ToApp -> {
                        startActivity(MainActivity.startIntent(this@SplashActivity))
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Process the result of an optional or forced update request from the user.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left to the base class.
        if (requestCode == updateRequest) {
            // "Result Code" is not RESULT_OK or RESULT_CANCELLED. So something went wrong with the in app update.
            if (resultCode == RESULT_IN_APP_UPDATE_FAILED) {
                Timber.w("In app update failed.")
                // Repeats the check, so the user is prompted again while the update is still
                // available.
                checkForUpdates()
            } else if (splashViewModel.forceUpdate && (resultCode != Activity.RESULT_OK)) {
                // The user is forced to update and didn't, so just end the app because they can't continue.
                Timber.w("User declined forced update.")
                // finishAffinity closes every activity in this task, not just the splash.
                finishAffinity()

            } else {
                // The user isn't force to update and didn't. So we can just start the app.
                Timber.w("User declined optional update.")
                splashViewModel.startApp()
            }
        }
    }

    /**
     * Check if the app store has an update to the current application. If one is found than requested
     * if the user would like to update or not. If not then just start the application.
     */
    internal fun checkForUpdates() {
        // Based on the config from the splash page, use the correct upgrade type.
        val upgradeType: Int =
            if (splashViewModel.forceUpdate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE

        // Returns an intent object that you use to check for an update.
        // Checks that the platform will allow the specified type of update.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            Timber.i("Update Info: $appUpdateInfo")
            // Both conditions must hold. Otherwise, or if the info request fails, the app starts
            // without a prompt.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(upgradeType)
            ) {
                // Request the update.
                Timber.i("Update available and force: ${splashViewModel.forceUpdate}")
                // Only the forced (immediate) prompt is logged; flexible prompts are not tracked.
                if (upgradeType == AppUpdateType.IMMEDIATE) logFs(AnalyticEvent.ForcedUpgradePromptShown)
                // The outcome comes back through onActivityResult with updateRequest as its
                // request code.
                appUpdateManager.startUpdateFlowForResult(
                    // Pass the intent that is returned by 'getAppUpdateInfo()'.
                    appUpdateInfo,
                    upgradeType,
                    // The current activity making the update request.
                    this,
                    // Include a request code to later monitor this update request.
                    updateRequest
                )
            } else {
                splashViewModel.startApp()
            }
        }.addOnFailureListener {
            // A failed check must not block startup, so the app starts anyway.
            Timber.i(it, "App update check failed")
            splashViewModel.startApp()
        }
    }
}
