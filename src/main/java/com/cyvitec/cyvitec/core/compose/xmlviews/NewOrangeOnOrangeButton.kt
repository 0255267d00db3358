/*
 * Lets XML layouts host the orange-on-orange pill composable. The view keeps its modifier, text
 * and click handler in observable state. init swaps that state in, and Content reads it inside the
 * shared theme wrapper, so the composable picks up each new value.
 */
package com.cyvitec.cyvitec.core.compose.xmlviews

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.cyvitec.cyvitec.core.compose.buttons.NewOrangeOnOrangePillCompat
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper

/**
 * Button wrapper to work with XML views
 *
 * Must call [init] method on every button on creation.
 */
class NewOrangeOnOrangeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ComposeButton(context, attrs, defStyleAttr) {

    /**
     * Starts as a default ButtonData, so a button drawn before init shows those defaults. Because
     * this is Compose state, a later write recomposes Content.
     */
    val data: MutableState<ButtonData> = mutableStateOf(ButtonData())

    fun init(
        buttonData: ButtonData
    ) {
        data.value = buttonData
    }

    @Composable
    override fun Content() {
        ComposeXMLThemeWrapper {
            NewOrangeOnOrangePillCompat(
                modifier = data.value.modifier,
                text = data.value.text,
                onClick = data.value.onClick
            )
        }
    }
}
