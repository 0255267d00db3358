package com.cyvitec.cyvitec.settings.notifications

import androidx.lifecycle.ViewModel
import com.iterable.iterableapi.IterableApi
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class NotificationsSettingsViewModel @Inject constructor(
    private val prefs: CyvitecPreferences,
) : ViewModel() {

    /**
     * A list of NotificationOptions to show in the UI that by default represent
     * Iterable message types for the user to toggle.
     */
    val options = listOf(
        NotificationOption(
            R.string.notification_cook_complete_setting,
            R.string.notification_cook_complete_description,
            76393
        ),
        NotificationOption(
            R.string.notification_reviews_setting,
            R.string.notification_reviews_description,
            76394,
        ),
        NotificationOption(
            R.string.notification_meal_plan_setting,
            R.string.notification_meal_plan_description,
            76395,
        ),
        NotificationOption(
            R.string.notification_cyvitec_news_setting,
            R.string.notification_cyvitec_news_description,
            17243,
        )
    )

    /**
     * copy() is shallow, so each copy shares its original's isEnabled MutableState. Values loaded
     * through these copies therefore also show in options.
     */
    private val notificationOptions: List<NotificationOption> =
        options.map { option -> option.copy() }

    init {
        setupList()
    }

    private fun setupList(){
        loadOptionSelections()
    }

    /**
     * loadOptionSelections iterates over this viewModel's notificationOptions,
     * checking each CyvitecPreference to see whether the user has enabled or disabled
     * the option.
     */
    private fun loadOptionSelections() {
        // Runs once from init. Each stored preference overwrites the default true.
        for (option in notificationOptions) {
            option.isEnabled.value =
                prefs.isIterableMessageTypeEnabled(option.iterableMessageTypeID)
        }
    }

    /**
     * toggleOption updates the preferences and user's preference for a particular
     * option.
     *
     * @param option: the NotificationOption whose isEnabled boolean needs to be changed
     * across preferences and Iterable.
     * @param isEnabled: whether we're setting the option flag value to true or false.
     */
    fun toggleOption(option: NotificationOption, isEnabled: Boolean) {
        // option should come from options. A state not shared with that list is never seen when
        // the disabled IDs are built below.
        prefs.updateIterableMessageTypeEnabled(option.iterableMessageTypeID, isEnabled)
        option.isEnabled.value = isEnabled
        Timber.i("Push setting toggled to $isEnabled for ${option.title}}")
        logFs(AnalyticEvent.ChangesNotificationSettings)
        // The third array lists the message types to unsubscribe from. It is rebuilt from every
        // option, so it must run after isEnabled is set above. For example, with cook complete and
        // news off, it sends [76393, 17243].
        IterableApi.getInstance().updateSubscriptions(
            arrayOf(),
            arrayOf(),
            getDisabledIterableMessageTypeIDs().toTypedArray()
        )
    }

    /**
     * Returns the IDs of the message categories we don't wanna receive messages for.
     * This will be any message type that does not have isEnabled = True.
     */
    private fun getDisabledIterableMessageTypeIDs() =
        options
            .filter { option -> !option.isEnabled.value }
            .map { option -> option.iterableMessageTypeID }
}
