package com.cyvitec.cyvitec.oven.setuphelp

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper
import com.cyvitec.cyvitec.support.ZendeskStarter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComponentActivity::class)
class SetupHelpActivity : Hilt_SetupHelpActivity() {

    @Inject
    lateinit var user: CurrentUser

    @Inject
    lateinit var zendeskStarter: ZendeskStarter

    /**
     * View Model for view
     */
    private val setupHelpViewModel: SetupHelpViewModel by viewModels()

    /**
     * Subject of the issue, reported when a chat with the helpdesk is started
     */
    private val subject = "Subject: Oven Setup Issue"

    /**
     * Specific issue, reported when a chat with the helpdesk is started
     */
    private val specificIssue = "Issue: Wifi Issue"

    /**
     * Logs the analytics event for visiting the Ble Oven Help Page.
     *
     * Sets the content view to the Setup Help Tips UI Composable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects the lateinit fields during super.onCreate, so it must run before anything
        // here uses them.
        super.onCreate(savedInstanceState)

        logFs(AnalyticEvent.BleOvenHelp)

        setContent {
            ComposeXMLThemeWrapper {
                // The State object itself is passed rather than its value, so the tips UI
                // recomposes once the hours load.
                SetupHelpTipsUI(
                    setupHelpViewModel.supportHours,
                    navigateUp = { finish() },
                    startChat = { startChat(it) },
                )
            }
        }
    }

    /**
     * Logs the chat analytics events and starts a chat with the helpdesk
     */
    private fun startChat(userFirstMessage: String) {
        logFs(AnalyticEvent.InitiateChat)

        // Only the user's first message varies between reports; the subject and specific issue are
        // fixed for this screen.
        logFs(
            AnalyticEvent.ReportStartChat(
                comment = userFirstMessage,
                issueId = subject,
                mealId = "",
                specificIssueId = specificIssue,
                termId = ""
            )
        )
        // Launched in lifecycleScope, so the chat start is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch { zendeskStarter.startChat(this@SetupHelpActivity) }
    }
}
