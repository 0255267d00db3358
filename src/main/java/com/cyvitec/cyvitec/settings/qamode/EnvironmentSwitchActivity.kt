/*
 * Lets QA pick Dev or Prod and apply it by wiping the database and preferences, writing that
 * environment's four service base URLs, then finishing all activities and exiting the process. The
 * choice lives in a MutableState made in onCreate and passed with the activity to
 * EnvironmentSwitchContent; the action classes in this package set it or call switchEnvironment,
 * which launches one coroutine per switch.
 */
package com.cyvitec.cyvitec.settings.qamode

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.db.AppDatabase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hidden QA screen that lets QA switch the app between the Dev and Prod environments.
 */
@AndroidEntryPoint(ComponentActivity::class)
class EnvironmentSwitchActivity : Hilt_EnvironmentSwitchActivity() {
    @Inject
    lateinit var appDatabase: AppDatabase
    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Starts as Prod; remember keeps the value across recompositions but not across
            // recreation of the activity.
            val selectedOption = remember { mutableStateOf<ConfigOptions>(ConfigOptions.Prod) }

            Surface {
                EnvironmentSwitchContent(
                    selectedOption = selectedOption,
                    activity = this@EnvironmentSwitchActivity
                )
            }
        }
    }

    fun switchEnvironment(config: ConfigOptions) {
        // ConfigOptions is sealed with two objects, so exactly one branch runs.
        if (config is ConfigOptions.Prod) {
            setupProd()
        } else if (config is ConfigOptions.Dev) {
            setupDev()
        }
    }

    private fun setupProd() {
        lifecycleScope.launch {
            // The wipe must come first, because clearAll would otherwise erase the URLs written
            // below.
            wipeData()
            cyvitecPreferences.cdnUrl = "https://cdn.appsite.example/"
            cyvitecPreferences.v1Url = "https://api.beta.appsite.example/v1/"
            cyvitecPreferences.v0Url = "https://api.beta.appsite.example/v0/"
            cyvitecPreferences.menuServiceUrl = "https://menus.services.menuhost.example/v1/"
            // Runs only after wipeData resumes; if lifecycleScope is cancelled first, neither the
            // writes nor the exit happen.
            closeAndRestart()
        }
    }

    private fun setupDev() {
        lifecycleScope.launch {
            wipeData()
            cyvitecPreferences.cdnUrl = "https://cdn.dev.appsite.example/"
            cyvitecPreferences.v1Url = "https://api.dev.appsite.example/v1/"
            cyvitecPreferences.v0Url = "https://api.dev.appsite.example/v0/"
            cyvitecPreferences.menuServiceUrl = "https://menus.dev.services.menuhost.example/v1/"
            closeAndRestart()
        }
    }

    private suspend fun wipeData() {
        // Both clears run on the IO dispatcher, keeping the blocking work off the main thread that
        // lifecycleScope uses.
        withContext(Dispatchers.IO) {
            appDatabase.clearAllTables()
            cyvitecPreferences.clearAll()
        }
    }

    private fun closeAndRestart() {
        //This should force the app to restart when the user selects the appropriate config
        finishAffinity()
        // Ends the whole process, so in-memory state built from the old URLs is dropped too.
        exitProcess(0)
    }

    sealed class ConfigOptions {
        data object Prod : ConfigOptions()
        data object Dev : ConfigOptions()
    }
}
