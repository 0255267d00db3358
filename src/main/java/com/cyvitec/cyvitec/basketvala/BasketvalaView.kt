/*
 * Shows BasketvalaUi inside a classic View hierarchy. Callers pass the banner, two flags and a
 * click handler through init, and Content reads them back from Compose state. Each value sits in a
 * MutableState, so calling init again after attach recomposes with the new values. Content draws
 * nothing unless a banner is set and both flags are true.
 */
package com.cyvitec.cyvitec.basketvala

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper
import com.cyvitec.cyvitec.models.network.ActionBanner

class BasketvalaView
@JvmOverloads
constructor(
    context: Context, attrs
    : AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    // Compose state rather than plain fields, so writes made in init are observed by Content and
    // trigger recomposition.
    private val actionBanner: MutableState<ActionBanner?> = mutableStateOf(null)
    private val isBasketvalaPromptsEnabled: MutableState<Boolean> = mutableStateOf(false)
    private val containsAirFryCompatibleTag: MutableState<Boolean> = mutableStateOf(false)
    private val onClickButton: MutableState<() -> Unit> = mutableStateOf({})

    fun init(
        actionBanner: ActionBanner?,
        isBasketvalaPromptsEnabled: Boolean,
        containsAirFryCompatibleTag: Boolean,
        onClick: () -> Unit = {}
    ) {
        this.actionBanner.value = actionBanner
        this.isBasketvalaPromptsEnabled.value = isBasketvalaPromptsEnabled
        this.containsAirFryCompatibleTag.value = containsAirFryCompatibleTag
        this.onClickButton.value = onClick
    }

    @Composable
    override fun Content() {
        // A null banner renders nothing. A banner with prompts enabled but no air-fry tag also
        // renders nothing; both flags must be true.
        actionBanner.value?.let { banner ->
            if (isBasketvalaPromptsEnabled.value && containsAirFryCompatibleTag.value)
                ComposeXMLThemeWrapper {
                    BasketvalaUi(banner, onClickButton.value)
                }
        }
    }
}
