/*
 * Lets a user change their password: the screen validates three text fields, then sends the old
 * and new passwords with the user's name and email to the API, and closes on success. The name and
 * email arrive as Intent extras written by startIntent and read lazily on first use. A tap on the
 * submit button runs checkInputs first, and only if it passes launches updatePassword in the
 * lifecycle scope.
 */
package com.cyvitec.cyvitec.settings.account

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivitySettingsPasswordBinding
import com.cyvitec.cyvitec.models.network.UpdatePasswordRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SettingsPasswordActivity : Hilt_SettingsPasswordActivity(R.layout.activity_settings_password) {
    private val viewBinding by viewBinding(ActivitySettingsPasswordBinding::bind)

    @Inject
    lateinit var cyvitecApiService: CyvitecApiService

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    /**
     * Falls back to an empty string when the extra is absent, so the request is built with an
     * empty name rather than null.
     */
    private val userName: String by lazy {
        intent.getStringExtra(userNameExtra) ?: ""
    }
    private val email: String by lazy {
        intent.getStringExtra(userEmailExtra) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.settingsPasswordToolBar.apply {
            setupActionBar(this, "")
        }

        viewBinding.submit.init(
            buttonData = ButtonData(
                modifier = Modifier.largePillButton(),
                text = "Update Password",
                onClick = {
                    if (checkInputs()) {
                        // Tied to the activity lifecycle, so the pending network call is cancelled
                        // if the activity is destroyed.
                        lifecycleScope.launch {
                            // The verify field is sent as the new password; checkInputs has
                            // already confirmed it equals the new-password field.
                            val password = viewBinding.verifyNewPasswordEditText.text.toString()
                            val old = viewBinding.oldPasswordEditText.text.toString()

                            updatePassword(password, old)
                        }
                    }
                }
            )
        )
    }

    private suspend fun updatePassword(password: String, old: String) {
        val request = UpdatePasswordRequest(
            name = userName,
            email = email,
            passwordOld = old,
            password = password,
        )

        // The user id comes from stored preferences, not from the Intent; a Success result closes
        // the screen, and a Failure shows a generic error string.
        val result = cyvitecApiService.updateUser(cyvitecPreferences.userId(), request)

        if (result is ApiResult.Success) {
            finish()
        } else if (result is ApiResult.Failure) {
            this.showSimpleError(com.cyvitec.cyvitec.R.string.passwordChangeErrorMessage)
        }
    }

    private fun checkInputs(): Boolean {
        // Fields are checked in this order and only the first empty one gets the error and focus,
        // so with all three empty only the new-password field is flagged.
        listOf(viewBinding.newPasswordEditText, viewBinding.verifyNewPasswordEditText, viewBinding.oldPasswordEditText).forEach { editText ->
            if (TextUtils.isEmpty(editText.text.toString())) {
                editText.error = "Field required"
                editText.requestFocus()
                return false
            }
        }

        // Reached only when all fields are non-empty; for example, "abc1" against "abc2" marks the
        // verify field and blocks the request.
        if (viewBinding.newPasswordEditText.text.toString() != viewBinding.verifyNewPasswordEditText.text.toString()) {
            viewBinding.verifyNewPasswordEditText.error = "Passwords do not match"
            viewBinding.verifyNewPasswordEditText.requestFocus()
            return false
        }

        return true
    }

    companion object {
        private const val userNameExtra = "userNameExtra"
        private const val userEmailExtra = "userEmailExtra"

        /**
         * Writes the name and email under the keys the lazy properties read; an Intent built
         * without them leaves both values empty.
         */
        fun startIntent(context: Context, userName: String, email: String): Intent {
            val intent = Intent(context, SettingsPasswordActivity::class.java)
            intent.putExtra(userNameExtra, userName)
            intent.putExtra(userEmailExtra, email)
            return intent
        }
    }
}
