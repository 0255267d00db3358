/*
 * Drops every emitted interaction and exposes an empty flow, so anything observing it never sees a
 * press.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) {}
    /**
     * Reports success although nothing is sent.
     */
    override fun tryEmit(interaction: Interaction) = true
}
