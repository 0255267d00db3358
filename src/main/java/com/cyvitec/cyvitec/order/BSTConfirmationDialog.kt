/*
 * Asks whether the user already has the tray before going on, and skips the prompt when the plan
 * helper reports one. Constructing the class starts the flow: init launches on the given scope and
 * either calls confirmed at once or shows a three-button dialog. Choosing to keep the tray saves
 * that choice and then confirms, choosing a replacement calls askForBst, and cancel only closes
 * the dialog.
 */
package com.cyvitec.cyvitec.order

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.Tag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BSTConfirmationDialog(context: Context,
                            private val v1ApiService: CyvitecApiV1Service,
                            private val scope: CoroutineScope,
                            private val planHelper: PlanHelper,
                            private val currentUser: CurrentUser,
                            private val preferences: CyvitecPreferences,
                            private val tag: Tag? = null,
                            private val askForBst: () -> Unit,
                            private val confirmed: () -> Unit) {

    init {
        scope.launch {
            // Comparing with true means both a null and a false answer show the dialog.
            if (planHelper.hasBlackSheetTray() == true) {
                confirmed()
            } else {
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_bst, null)
                // With a tag description the message gains a blank line and that text; otherwise
                // nothing is appended.
                val description = tag?.description?.let { "\n\n$it" } ?: ""
                val message = context.getString(R.string.bst_confirmation_message) + description
                val dialog = MaterialAlertDialogBuilder(context)
                    .setView(view)
                    .setTitle(context.getString(R.string.bst_confirmation_title))
                    .setMessage(message)
                    .show()
                    .styleButtons()
                view.findViewById<Button>(R.id.haveIt).setOnClickListener {
                    // savePref returns its Job without waiting, so confirmed runs before the
                    // preference and server update finish.
                    savePref()
                    confirmed.invoke()
                    dialog.dismiss()
                }
                view.findViewById<Button>(R.id.getReplacement).setOnClickListener {
                    askForBst()
                    dialog.dismiss()
                }
                // Cancel calls neither callback, so the caller gets no signal.
                view.findViewById<Button>(R.id.cancel).setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    // Records that the user already has the tray and refreshes the user on success.
    private fun savePref(): Job = scope.launch {
        // Only a tag, when given, is acknowledged as a seen warning.
        tag?.let {
            preferences.acknowledgeWarningTag(it)
        }
        // Copies the current preferences and changes only the tray flag.
        val model = planHelper.currentSubsciptionPrefs().copy(hasBlackSheetTray = true)
        val response = v1ApiService.updateSubscriptionPreferences(currentUser.get()!!.userId, model)
        // On failure the user is not refreshed and no caller is told.
        when (response) {
            is ApiResult.Success -> { currentUser.globalUserUpdate() }
            is ApiResult.Failure -> {}
        }
    }
}
