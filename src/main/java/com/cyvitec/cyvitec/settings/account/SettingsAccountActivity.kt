/*
 * Shows the account settings screen: each time the screen resumes, it reloads the current user and
 * builds a list whose rows depend on the user's subscription commitment. Tapping a row opens email
 * or password editing, launches a confirmation screen for deactivation or deletion, or asks the
 * user to confirm logout. Results from the confirmation screen come back through a registered
 * launcher, which can show a snackbar message. The adapter's row strings also serve as click keys,
 * so the listener's cases must match the adapter's arrays.
 */
package com.cyvitec.cyvitec.settings.account

import androidx.appcompat.app.AppCompatActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.extension.unmask
import com.cyvitec.cyvitec.core.usecases.UserUseCase
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivitySettingsAccountBinding
import com.cyvitec.cyvitec.models.User
import com.cyvitec.cyvitec.start.welcome.WelcomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SettingsAccountActivity :
    Hilt_SettingsAccountActivity(R.layout.activity_settings_account) {
    @Inject
    lateinit var cyvitecApiService: CyvitecApiService

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var userUseCase: UserUseCase

    @Inject
    lateinit var currentUser: CurrentUser

    /**
     * Replaced with a new adapter on every refresh, and null until the first refresh has a user.
     */
    private var mListAdapter: SettingsAccountListAdapter? = null
    private val viewBinding by viewBinding(ActivitySettingsAccountBinding::bind)
    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity starts. The callback does nothing unless the result is
     * RESULT_OK.
     */
    private val promoResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // The message extra is optional; a missing extra or missing data shows no
                    // snackbar.
                    data.getStringExtra("Extra snack bar message")?.let {
                        // Anchored to the toolbar view, which is always present in this layout.
                        Snackbar.make(viewBinding.settingsAccountToolbar, it, Snackbar.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Configure action bar
        setupActionBar(viewBinding.settingsAccountToolbar, "")

        // Log screen view
        logFs(AnalyticEvent.OpensAccountScreen)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than in onCreate means edits made in the email or password
        // screens show up when the user returns.
        refreshUi()
    }

    private fun refreshUi() =
        lifecycleScope.launch {
            // If refresh yields no user, the screen closes instead of showing an empty list;
            // finish() returns Unit, which ends the coroutine.
            val user = currentUser.refresh() ?: return@launch finish()
            mListAdapter = SettingsAccountListAdapter(this@SettingsAccountActivity, user)
            viewBinding.settingsAccountListView.adapter = mListAdapter
            // getItemAtPosition returns the adapter's raw key string, not the shown title, so the
            // Deactivate and Delete rows still match even though their displayed titles come from
            // resources. A key with no case is ignored.
            viewBinding.settingsAccountListView.setOnItemClickListener { parent, _, position, _ ->
                when (parent?.getItemAtPosition(position)) {
                    "Email" -> {
                        // Only the user's name is passed; the password screen below also receives
                        // the email.
                        startActivity(
                            SettingsEmailActivity.startIntent(this@SettingsAccountActivity, user.name)
                        )
                    }
                    "Password" -> {
                        startActivity(
                            SettingsPasswordActivity.startIntent(this@SettingsAccountActivity, user.name, user.email)
                        )
                    }
                    "Deactivate" -> {
                        logFs(AnalyticEvent.TapsDeactivateAccount)
                        // Started through promoResult rather than startActivity so the
                        // confirmation screen's result can produce a snackbar here. The method
                        // value tells that screen which action to confirm.
                        Intent(
                            this@SettingsAccountActivity,
                            SettingsConfirmationActivity::class.java
                        ).apply {
                            putExtra(
                                "confirmation_method_key",
                                SettingsConfirmationActivity.Companion.ConfirmationMethods.DEACTIVATE.value
                            )
                        }.also {
                            promoResult.launch(it)
                        }
                    }
                    "Delete" -> {
                        logFs(AnalyticEvent.TapsDeleteAccount)
                        Intent(
                            this@SettingsAccountActivity,
                            SettingsConfirmationActivity::class.java
                        ).apply {
                            putExtra(
                                "confirmation_method_key",
                                SettingsConfirmationActivity.Companion.ConfirmationMethods.DELETE.value
                            )
                        }.also {
                            promoResult.launch(it)
                        }
                    }
                    "Logout" -> {
                        confirmLogout()
                    }
                }
            }
        }

    /**
     * The positive button runs logout inside lifecycleScope, then starts the welcome screen. The
     * negative button has no listener, so the dialog simply closes.
     */
    private fun confirmLogout() =
        MaterialAlertDialogBuilder(this@SettingsAccountActivity)
            .setTitle(R.string.logout_title)
            .setMessage(getString(R.string.logout_body))
            .setPositiveButton(R.string.logout_title) { dialogInterface, _ ->
                lifecycleScope.launch {
                    userUseCase.logout()
                    this@SettingsAccountActivity.apply {
                        Intent(this, WelcomeActivity::class.java).apply {
                            // NEW_TASK with CLEAR_TASK clears every activity in this task, so the
                            // welcome screen starts as the only one left.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }.also {
                            startActivity(it)
                        }
                    }
                    // Reached only after logout returns and the welcome screen is started. If
                    // logout throws, the dialog stays open and no navigation happens.
                    dialogInterface.dismiss()
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
            .styleButtons()
            .unmask()

    private class SettingsAccountListAdapter(context: Context, private val user: User) :
        BaseAdapter() {
        // Chosen once, when the adapter is built. For example, commitment true gives 3 rows
        // (Email, Password, Logout), and false gives 5 rows, adding Deactivate and Delete.
        private var settingsList =
            if (user.subscription.commitment) {
                arrayOf("Email", "Password", "Logout")
            } else {
                arrayOf("Email", "Password", "Deactivate", "Delete", "Logout")
            }
        private val mInflator: LayoutInflater = LayoutInflater.from(context)

        override fun getCount(): Int {
            return settingsList.size
        }

        override fun getItem(i: Int): Any {
            return settingsList[i]
        }

        override fun getItemId(i: Int): Long {
            // The id is just the position, since rows have no other identity.
            return i.toLong()
        }

        // Uses a view holder: a new row inflates the layout and stores its holder in the tag,
        // while a recycled row reads the holder back from its tag.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val holder: ListRowHolder
            if (convertView == null) {
                view =
                    mInflator.inflate(
                        R.layout.settings_double_row,
                        parent,
                        false
                    )
                holder = ListRowHolder(view)
                view.tag = holder
            } else {
                view = convertView

                // get holder back...much faster than inflate
                holder = convertView.tag as ListRowHolder
            }
            val row = settingsList[position]
            // The raw key is the default title; the Deactivate and Delete cases below overwrite it
            // with resource strings.
            holder.title.text = row
            // Reset on every bind because a recycled view may come from the Logout row, whose
            // title is GONE.
            holder.title.visibility = View.VISIBLE
            when (row) {
                "Email" -> {
                    holder.subtitle.text = user.email
                }
                "Password" -> {
                    holder.subtitle.setText(R.string.hidden_password)
                }
                "Deactivate" -> {
                    holder.title.setText(R.string.deactivate_account_cell_title)
                    holder.subtitle.setText(R.string.deactivate_account_cell_subtitle)
                }
                "Delete" -> {
                    holder.title.setText(R.string.delete_account_cell_title)
                    holder.subtitle.setText(R.string.delete_account_cell_subtitle)
                }
                "Logout" -> {
                    // The Logout row hides its title and shows its label in the subtitle instead.
                    holder.title.visibility = View.GONE
                    holder.subtitle.setText(R.string.logout_title)
                }
            }
            return view
        }
    }

    private class ListRowHolder(row: View?) {
        /**
         * Throws if the row is null or if the layout lacks TextViews with these ids.
         */
        val title: TextView = row!!.findViewById<View>(R.id.title) as TextView
        val subtitle: TextView = row!!.findViewById<View>(R.id.subtitle) as TextView
    }
}
