/*
 * Shows the grey pill button composable inside a view that can be placed in XML layouts. Its text,
 * modifier and click handler arrive together as one ButtonData through init. That value is held in
 * Compose state, so calling init again redraws the button with the new values.
 */
package com.cyvitec.cyvitec.core.compose.xmlviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.cyvitec.cyvitec.core.compose.buttons.GreyPillButtonCompat
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper

class GreyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeButton(context, attrs, defStyleAttr) {
    /**
     * Starts as a default ButtonData; Content reads it, so replacing the value triggers
     * recomposition.
     */
    val data = mutableStateOf(ButtonData())

    fun init(buttonData: ButtonData) {
        data.value = buttonData
    }

    @Composable
    override fun Content() {
        ComposeXMLThemeWrapper {
            GreyPillButtonCompat(
                text = data.value.text,
                modifier = data.value.modifier,
                onClick = data.value.onClick
            )
        }
    }
}
