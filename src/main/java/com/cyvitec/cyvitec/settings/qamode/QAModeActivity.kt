/*
 * Hosts the QA mode Compose UI in a Hilt-enabled activity. The callback given to QAModeUi forwards
 * to the back-press dispatcher, so any registered callbacks run before the default action closes
 * the activity.
 */
package com.cyvitec.cyvitec.settings.qamode

import androidx.activity.ComponentActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class QAModeActivity : Hilt_QAModeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            QAModeUi {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
