package com.cyvitec.cyvitec.core.compose.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange2
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

/**
 * A pill-shaped Material Button with an orange background, no visible border, and white text
 *  
 * @param text string representing the text to display on the button.
 * @param enabled a boolean. false to disable the button, true to enable it.
 * @param onClick a function called when the button is clicked.
 */
@Composable
fun Orange2PillButton(
    
    modifier: Modifier = Modifier,
    text: String = "",
    enabled: MutableState<Boolean> = mutableStateOf(true),
    onClick: () -> Unit = { },
    contentDescription: String? = text,

    ) {
    // An outlined button with a zero-width transparent border and filled button colors draws as a
    // solid orange pill with no outline. The disabled colors come from the ButtonDefaults
    // defaults.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled.value,
        shape = CircleShape,
        border = BorderStroke(
            width = 0.dp,
            color = Color.Transparent

        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = CyvitecOrange2,
        )
    ) {
        // Centers the label both in the box and within its own bounds.
        Box (contentAlignment = Alignment.Center) {
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start=4.dp, end = 4.dp)
                    .semantics {
                        // An explicit null still gets a description, because the button's own text
                        // is used as the fallback.
                        this.contentDescription = contentDescription ?: text
                    }
                    ,
                color = Color.White,
                textAlign = TextAlign.Center,

                )

        }
    }
}

@LightAndDarkPreviews
@Composable
fun Orange2PillButtonPreview() {
    Orange2PillButton(text= "Issa button")
}

// Preview of the button in its disabled state
@LightAndDarkPreviews
@Composable
fun Orange2PillButtonDisabledPreview() {
    // The state is remembered so it keeps its value across recompositions. The button reads
    // enabled.value, so changing this state recomposes the button.
    val enabled = remember { mutableStateOf(false) }
    Orange2PillButton(text= "Issa button",
        enabled= enabled)
}
