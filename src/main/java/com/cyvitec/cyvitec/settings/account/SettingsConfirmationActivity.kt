/*
 * Shows a confirmation screen for deleting or deactivating the current account, choosing its texts
 * and action from an Int extra in the launching Intent. onCreate fills local variables for the
 * chosen mode, then builds a Compose tree that reads them. Tapping the call to action starts a
 * coroutine on the activity's lifecycle scope that calls UserUseCase. While that call runs, two
 * MutableState values switch the screen to a loading spinner. A failed call shows an error dialog
 * and leaves the user here; a successful one restarts the task at WelcomeActivity.
 */
package com.cyvitec.cyvitec.settings.account

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.core.compose.TopAppBarImpl
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.extension.unmask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.usecases.UserUseCase
import com.cyvitec.cyvitec.start.welcome.WelcomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SettingsConfirmationActivity : Hilt_SettingsConfirmationActivity() {

    companion object {
        /**
         * Callers put the Int value of a ConfirmationMethods entry under this key, not the enum
         * itself.
         */
        const val confirmationMethodKey = "confirmation_method_key"
        /**
         * The Int value is what travels through the Intent, and onCreate compares against it. A
         * missing extra reads as UNKNOWN(0).
         */
        enum class ConfirmationMethods(val value: Int) {
            UNKNOWN(0),
            DELETE(1),
            DEACTIVATE(2)
        }
    }

    /**
     * Field injection runs during super.onCreate, so these fields must not be read before that
     * call.
     */
    @Inject
    lateinit var user: CurrentUser

    @Inject
    lateinit var userUseCase: UserUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any value other than 1 or 2 falls through both branches below. The screen then shows
        // empty texts, the call to action does nothing, and cancelling logs no event.
        val confirmationMethodType = intent.getIntExtra(
            confirmationMethodKey,
            ConfirmationMethods.UNKNOWN.value
        )

        // These locals are captured by the composable lambdas, so they must be fully set before
        // setContent runs.
        var title: String = ""
        var body: String = ""
        var ctaLabel: String = ""
        val cancelLabel: String = getString(R.string.cancel)
        var ctaAction: () -> Unit = {}
        // The state is created in onCreate rather than remembered inside composition. It outlives
        // recompositions, but a recreated activity starts again with no spinner.
        val isLoading: MutableState<Boolean> = mutableStateOf(false)
        val loadingText: MutableState<String> = mutableStateOf("")
        var cancelEvent: AnalyticEvent? = null

        // When confirming a Delete
        if (confirmationMethodType == ConfirmationMethods.DELETE.value) {
            title = getString(R.string.delete_account_title)
            body = getString(R.string.delete_account_body)
            cancelEvent = AnalyticEvent.TapsDeleteAccountCancel
            ctaLabel = getString(R.string.delete_account_cta)
            ctaAction = {
                lifecycleScope.launch {
                    logFs(AnalyticEvent.TapsDeleteAccountConfirm)
                    // Delete the user
                    loadingText.value = getString(R.string.deleting_account_loading_text)
                    // The loading text is set before the spinner turns on, so the spinner's first
                    // frame already has its label.
                    isLoading.value = true
                    // The coroutine suspends here; the result decides between the error dialog and
                    // leaving the signed-in screens.
                    val successfullyDeletedUser: Boolean = userUseCase.deleteUser()
                    if (successfullyDeletedUser == false) {
                        handleUnableToProcessDeleteRequest()
                    } else {
                        // Move the user to a logged out place
                        val welcomeActivity = Intent(this@SettingsConfirmationActivity, WelcomeActivity::class.java)
                        // With NEW_TASK and CLEAR_TASK, every activity in the task, including
                        // this one, is finished and WelcomeActivity becomes the only activity
                        // left in it.
                        welcomeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(welcomeActivity)
                    }
                    // End loading
                    isLoading.value = false
                }
            }
        // When confirming a Deactivate
        } else if (confirmationMethodType == ConfirmationMethods.DEACTIVATE.value) {
            title = getString(R.string.deactivate_account_title)
            body = getString(R.string.deactivate_account_body)
            cancelEvent = AnalyticEvent.TapsDeactivateAccountCancel
            ctaLabel = getString(R.string.deactivate_account_cta)
            ctaAction = {
                lifecycleScope.launch {
                    logFs(AnalyticEvent.TapsDeactivateAccountConfirm)
                    // Deactivate the user
                    isLoading.value = true
                    loadingText.value = getString(R.string.deactivate_account_loading_text)
                    // The result is handled the same way as in the delete branch, with the
                    // deactivate error text.
                    val successfullyDeactivatedUser: Boolean = userUseCase.deactivateUser()
                    if (successfullyDeactivatedUser == false) {
                        handleUnableToProcessDeactivateRequest()
                    } else {
                        // Move the user to a logged out place
                        val welcomeActivity = Intent(this@SettingsConfirmationActivity, WelcomeActivity::class.java)
                        // The flags are the same as in the delete branch, so this activity and the
                        // rest of the task are finished.
                        welcomeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(welcomeActivity)
                    }
                    // End loading
                    isLoading.value = false
                }
            }
        }

        setContent {
            CyvitecTheme {
                Surface() {
                    Column(
                        modifier = Modifier.fillMaxHeight()
                    ) {
                        // Top bar
                        TopAppBarImpl("") {
                            // The top bar's navigation action behaves exactly like the cancel
                            // button.
                            logEventAndFinish(cancelEvent)
                        }

                        // Spinner if loading
                        if(isLoading.value) {
                            // The spinner replaces the confirmation screen, so the call to action
                            // cannot be tapped again while a request is running.
                            FullScreenLoadingSpinner(loadingText.value)
                        } else {
                            SettingsConfirmationScreen(
                                title = title,
                                body = body,
                                ctaLabel = ctaLabel,
                                cancelLabel = cancelLabel,
                                onCtaClick = ctaAction,
                                onCancelClick = {
                                    logEventAndFinish(cancelEvent)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the event only when one is given, then always closes this screen.
     */
    internal fun logEventAndFinish(event: AnalyticEvent?) {
        if (event != null) {
            logFs(event)
        }
        finish()
    }

    /**
     * Show the failure dialog about the delete account request
     */
    internal fun handleUnableToProcessDeleteRequest() {
        showError(R.string.delete_account_error)
    }

    /**
     * Show the failure dialog about the deactivate account request
     */
    internal fun handleUnableToProcessDeactivateRequest() {
        showError(R.string.deactivate_account_error)
    }

    /**
     * Base error dialog handler
     */
    private fun showError(message: Int) {
        // The dialog's only button just dismisses it. The activity stays open, so the user remains
        // on the confirmation screen.
        val dialogBuilder = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.try_again)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
        val myAlertDialog = dialogBuilder.show()
        val styleButtonsTask = myAlertDialog.styleButtons()
        styleButtonsTask.unmask()
    }
}
