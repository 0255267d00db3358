/*
 * Pairs title and subtitle resource IDs and a message type ID with an observable enabled flag,
 * default true.
 */
package com.cyvitec.cyvitec.settings.notifications

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class NotificationOption(
    val title: Int,
    val subtitle: Int,
    val iterableMessageTypeID: Int,
    val isEnabled: MutableState<Boolean> = mutableStateOf(true)
)
