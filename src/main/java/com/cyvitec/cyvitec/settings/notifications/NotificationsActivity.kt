/*
 * Logs an analytics event on creation, then shows the notification settings screen with its view
 * model and back handling.
 */
package com.cyvitec.cyvitec.settings.notifications

import androidx.activity.ComponentActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.logFs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class NotificationsActivity : Hilt_NotificationsActivity() {

    /**
     * The viewModels() delegate keeps one instance across configuration changes, so toggled state
     * isn't reloaded on rotation.
     */
    val viewModel: NotificationsSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logFs(AnalyticEvent.OpensNotificationScreen)
        setContent {
            NotificationsSettingScreen(viewModel, ::onBackPressed)
        }
    }
}
