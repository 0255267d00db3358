/*
 * Lets the user replace the account email address. Callers build the launch intent with
 * startIntent, which stores the user name as an extra, and onCreate wires the save button to run
 * updateUserEmail in the lifecycle scope. That method checks the field through checkInputs, then
 * sends the stored user id with the name and new email to the API. It closes the screen on success
 * and shows an error message on failure.
 */
package com.cyvitec.cyvitec.settings.account

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivitySettingsEmailBinding
import com.cyvitec.cyvitec.models.network.UpdateEmailRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class SettingsEmailActivity: Hilt_SettingsEmailActivity(R.layout.activity_settings_email){
    companion object {
        private const val userNameExtra = "userNameExtra"

        /**
         * Use this to launch the screen, because userName reads the name back under the same extra
         * key.
         */
        fun startIntent(
            context: Context,
            userName: String
        ): Intent {
            return Intent(context, SettingsEmailActivity::class.java).apply {
                putExtra(userNameExtra, userName)
            }
        }
    }

    @Inject
    lateinit var cyvitecApiService: CyvitecApiService

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences
    private val viewBinding by viewBinding(ActivitySettingsEmailBinding::bind)

    /**
     * Falls back to an empty string when the extra is missing, so the request is still sent, only
     * with an empty name.
     */
    private val userName: String by lazy {
        intent.getStringExtra(
            Companion.userNameExtra
        ) ?: ""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.root.fsUnMask()
        setupActionBar(viewBinding.settingsEmailToolbar, "")
        // The button passes the field's text at click time, and checkInputs reads the same field
        // again before anything is sent.
        viewBinding.submit.init(
            ButtonData(
                modifier = Modifier.largePillButton(),
                text = getString(R.string.save),
                onClick = { lifecycleScope.launch { updateUserEmail(viewBinding.newEmail.text.toString()) } })
        )

    }

    private suspend fun updateUserEmail(newEmail: String) {
        if (!checkInputs()) {
            return
        }
        val customerId = cyvitecPreferences.userId()
        val updateRequest =
            UpdateEmailRequest(name = userName, email = newEmail)
        val apiResult = cyvitecApiService.updateUser(customerId, updateRequest)
        if (apiResult is ApiResult.Success) {
            finish()
        } else if (apiResult is ApiResult.Failure<*>) {
            showSimpleError(R.string.change_email_error)
        }
    }

    private fun checkInputs(): Boolean {
        val email: String = viewBinding.newEmail.text.toString()
        if (email.isEmpty()) {
            viewBinding.newEmail.error = "Field required"
            viewBinding.newEmail.requestFocus()
            return false
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            viewBinding.newEmail.error = "Not a valid email address"
            viewBinding.newEmail.requestFocus()
            return false
        }
        return true
    }

}
