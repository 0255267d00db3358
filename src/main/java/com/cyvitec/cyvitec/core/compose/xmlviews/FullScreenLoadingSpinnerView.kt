/*
 * Hosts the full-screen loading spinner composable in a view that can be placed in XML layouts,
 * drawn inside the theme wrapper and a Surface. The text passed to init is kept in Compose state,
 * so the spinner shows the new text on the next recomposition.
 */
package com.cyvitec.cyvitec.core.compose.xmlviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper

class FullScreenLoadingSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeButton(context, attrs, defStyleAttr) {
    /**
     * Starts as an empty string until init supplies the text.
     */
    val data = mutableStateOf("")

    fun init(text: String) {
        data.value = text
    }

    @Composable
    override fun Content() {
        ComposeXMLThemeWrapper {
            Surface {
                FullScreenLoadingSpinner(data.value)
            }
        }
    }
}
