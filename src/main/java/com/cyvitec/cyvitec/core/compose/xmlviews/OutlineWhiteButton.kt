/*
 * Wraps the white outline button composable so XML layouts can use it. ButtonData sits in Compose
 * state, init sets it, and Content renders from it within the theme wrapper.
 */
package com.cyvitec.cyvitec.core.compose.xmlviews

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.cyvitec.cyvitec.core.compose.buttons.OutlineWhiteOnWhiteButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper

class OutlineWhiteButton @JvmOverloads constructor(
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
        // Reading data.value here, during composition, subscribes Content to the state, so each
        // init call redraws the button with the new data.
        ComposeXMLThemeWrapper {
            OutlineWhiteOnWhiteButton(
                modifier = data.value.modifier,
                text = data.value.text,
                onClick = data.value.onClick
            )
        }
    }
}
