package com.cyvitec.cyvitec.settings.notifications

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.R

/**
 * Singleton holder for composable lambdas used by NotificationScreen.
 */
object ComposableSingletons {

    /**
     * Composable lambdas for NotificationScreen and supporting components
     */
    object NotificationScreenKt {

        /**
         * Renders one option row with a no-op toggle callback, so tapping its switch changes no
         * state and no preference.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            NotificationSettingsOptionRow(
                option = NotificationOption(
                    R.string.notification_reviews_setting,
                    R.string.notification_reviews_description,
                    76393
                ),
                onValueChange = {}
            )
        }
    }
}
