/*
 * Shows the shared text-button composable inside a view that can be placed in XML layouts. A
 * caller passes the button's text, modifier and click handler through init. The enabled flag comes
 * from the inherited state that setEnabled updates. Both values are Compose state, so changing
 * either one recomposes Content.
 */
package com.cyvitec.cyvitec.core.compose.xmlviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper

class BasicTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeButton(context, attrs, defStyleAttr) {
    /**
     * Held as Compose state so that replacing it in init recomposes the button; until init runs,
     * the button uses a default ButtonData.
     */
    val data = mutableStateOf(ButtonData())

    fun init(buttonData: ButtonData) {
        data.value = buttonData
    }

    @Composable
    override fun Content() {
        ComposeXMLThemeWrapper {
            BasicTextButton(
                text = data.value.text,
                modifier = data.value.modifier,
                enabled = _enabled.value,
                onClick = data.value.onClick
            )
        }
    }
}
