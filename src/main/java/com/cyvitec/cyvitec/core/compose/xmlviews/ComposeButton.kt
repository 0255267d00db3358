package com.cyvitec.cyvitec.core.compose.xmlviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Compose-backed view that mirrors [setEnabled] changes into a state its content can read.
 */
public abstract class ComposeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts true to match a new View's enabled default, so content drawn before any setEnabled
     * call shows as enabled.
     */
    protected val _enabled = mutableStateOf(true)

    override fun setEnabled(enabled: Boolean) {
        // Writing the state recomposes Content. Super still runs so the View's own enabled flag
        // stays in step.
        _enabled.value = enabled
        super.setEnabled(enabled)
    }
}
