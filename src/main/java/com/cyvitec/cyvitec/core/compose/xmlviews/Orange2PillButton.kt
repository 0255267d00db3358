/*
 * Hosts the Orange2PillButton composable in an XML view. Its modifier, text and click handler are
 * held in Compose state that init replaces and Content reads within the theme wrapper.
 */
package com.cyvitec.cyvitec.core.compose.xmlviews

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper

class Orange2PillButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ComposeButton(context, attrs, defStyleAttr) {

    val data: MutableState<ButtonData> = mutableStateOf(ButtonData())

    fun init(
        buttonData: ButtonData
    ) {
        data.value = buttonData
    }

    @Composable
    override fun Content() {
        ComposeXMLThemeWrapper {
            // Unlike the other wrappers here, this one also passes _enabled as the enabled flag,
            // so that flag does not come from ButtonData.
            Orange2PillButton(
                modifier = data.value.modifier,
                text = data.value.text,
                enabled = _enabled,
                onClick = data.value.onClick
            )
        }
    }
}
