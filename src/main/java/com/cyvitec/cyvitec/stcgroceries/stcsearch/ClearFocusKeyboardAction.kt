package com.cyvitec.cyvitec.stcgroceries.stcsearch

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * Invokes the clear focus method on the focus manager
 */
private class ClearFocusKeyboardAction(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    /**
     * The action scope is ignored, so every keyboard action just clears focus.
     */
    override fun invoke(p1: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
