package com.cyvitec.cyvitec.core.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper

class ScreenHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Kept as Compose state so calling init after display recomposes the header. Before init, both
     * texts are empty and the button does nothing.
     */
    private val headerText = mutableStateOf("")
    private val buttonText = mutableStateOf("")
    private val onClickButton: MutableState<() -> Unit> = mutableStateOf({})

    fun init(headerText: String, buttonText: String, onClick: () -> Unit = { }) {
        this.headerText.value = headerText
        this.onClickButton.value = onClick
        this.buttonText.value = buttonText
    }

    @Composable
    override fun Content() {
        ComposeXMLThemeWrapper {
            Surface {
                ScreenHeader(headerText.value, buttonText.value) {
                    // Read at click time, so the handler from the latest init call runs.
                    onClickButton.value()
                }
            }
        }
    }
}
