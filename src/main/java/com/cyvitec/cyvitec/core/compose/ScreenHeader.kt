/*
 * Lets XML layouts host a Compose screen header: a title on the left, an optional grey pill button
 * on the right, and a divider underneath. The view keeps the title, button label and click
 * callback in Compose state, so calling init after the view is attached updates the displayed
 * header. Content passes those values to the ScreenHeader composable. The two previews render it
 * with and without a button.
 */
package com.cyvitec.cyvitec.core.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.buttons.GreyPillButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper

class ScreenHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Before init is called, the title is empty and the button is hidden because its label is
     * blank.
     */
    private val headerText = mutableStateOf("")
    private val buttonText = mutableStateOf("")
    /**
     * Keeping the callback in state means a later init replaces the action without rebuilding the
     * view.
     */
    private val onClickButton: MutableState<() -> Unit> = mutableStateOf({})

    /**
     * This can be called repeatedly; each call overwrites all three values and triggers
     * recomposition. Passing an empty or whitespace-only buttonText hides the button.
     */
    fun init(headerText: String, buttonText: String, onClick: () -> Unit = { }) {
        this.headerText.value = headerText
        this.onClickButton.value = onClick
        this.buttonText.value = buttonText
    }

    @Composable
    override fun Content() {
        ComposeXMLThemeWrapper {
            Surface {
                // The wrapper lambda reads onClickButton when the button is clicked, so it runs
                // whichever callback was set most recently.
                ScreenHeader(headerText.value, buttonText.value) {
                    onClickButton.value()
                }
            }
        }
    }
}

@LightAndDarkPreviews
@Composable
fun HomeScreenHeaderPreview() {
    CyvitecThemePreview {
        ScreenHeader(
            title = "This is a title",
            buttonText = "This is a button",
        )
    }}

@LightAndDarkPreviews
@Composable
fun HomeScreenHeaderPreviewNoButton() {
    CyvitecThemePreview {
        ScreenHeader(
            title = "This is a title",
        )
    }}

@Composable
fun ScreenHeader(title: String, buttonText: String = "", buttonCallback: () -> Unit = {}) {
    CyvitecTheme {
        Column {
            Spacer(Modifier.height(8.dp))
            // The minimum height keeps the row at 48dp even for a short title. With the two 8dp
            // spacers, the header is at least 64dp tall, plus the divider.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
                    .heightIn(min = 48.dp)
            ) {
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = cyvitecTypography.h1
                )
                // The button is only shown when it has a label
                if (!buttonText.isBlank()) {
                    // The accessibility click label always comes from this fixed string resource,
                    // whatever text the button shows.
                    val clickLabel = stringResource(R.string.view_order_history)
                    GreyPillButton(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .semantics { onClick(label = clickLabel, action = null) },
                        text = buttonText,
                        onClick = {
                            buttonCallback()
                        })
                }
            }
            Spacer(Modifier.height(8.dp))
            Divider()
        }
    }
}
