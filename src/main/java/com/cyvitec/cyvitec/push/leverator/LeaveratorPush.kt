package com.cyvitec.cyvitec.push.leverator

import com.google.gson.annotations.JsonAdapter
import com.cyvitec.cyvitec.core.extension.RawJsonAdapter
import com.cyvitec.cyvitec.core.extension.randomUUID

/**
 * The default id is a new random UUID per instance, so otherwise identical pushes are unequal.
 */
data class LeaveratorPush(
    val requiresInteraction: Boolean,
    // Tells the app to show a Pop Up for the message
    val showPopUp: Boolean,

    // Notification Title
    val title: String,

    val subTitle: String,

    /// Notification body
    val body: String,

    /// Leverator actions
    @JsonAdapter(RawJsonAdapter::class)
    val actions: String,

    /// local key identifer for the message
    val id: String = randomUUID(),
)
