package com.cyvitec.cyvitec.core.compose.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange2
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

/**
 * Basic button to be used for small call to actions contained in a pill shape. This button can take as little space as possible.
 * Background of the button is solid [cyvitecOrange2].
 * @param text the text to display
 * @param modifier the modifier to apply to this layout node
 * @param onClick the action to take when the button is clicked
 * @return Unit
 */
@Composable
fun ThinPillButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    CyvitecTheme {
        // OutlinedButton is given solid button colors and a zero-width transparent border, so only
        // the filled orange pill shows with no visible outline.
        OutlinedButton(
            onClick = onClick,
            shape = CircleShape,
            modifier = modifier
                .wrapContentSize(),
            border = BorderStroke(
                width = 0.dp,
                color = Color.Transparent
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = cyvitecOrange2
            )
        ) {
            // An explicit white overrides the content color that buttonColors would otherwise
            // supply.
            Text(
                text = text,
                color = Color.White,
            )
        }
    }

}

/**
 * Thin button with default elements filled
 */
@LightAndDarkPreviews
@Composable
fun ThinButtonPreview() {
    CyvitecTheme {
        ThinPillButton(text = "text", modifier = Modifier.wrapContentHeight())
    }
}

/**
 * A outlined button that is contained in a perfect pill shape. The text and border color is [cyvitecOrange2] and the border width is
 * [ButtonDefaults.OutlinedBorderSize]. The [text] parameter can be left blank for loading states, its default value is empty string.
 *
 * @param text: String the text to be displayed in the button
 */
@Composable
fun ThinOutlinePillButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {}
) {
    // With the default empty text, the button still draws its outlined pill, which is what loading
    // states rely on.
    CyvitecTheme {
        OutlinedButton(
            shape = CircleShape,
            modifier = modifier
                .wrapContentSize(),
            border = BorderStroke(
                width = ButtonDefaults.OutlinedBorderSize,
                color = cyvitecOrange2
            ),
            onClick = onClick,
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                color = cyvitecOrange2
            )
        }
    }

}

@LightAndDarkPreviews
@Composable
fun ThinOutlinePillButtonPreview() {
    CyvitecTheme {
        ThinOutlinePillButton(text = "Text")
    }
}


/**
 * A transparent button with no elevation and no background that shows the image of a drawable resource.
 *
 * @param imageRes the drawable resource id of the image to show
 */
@LightAndDarkPreviews
@Composable
fun SimpleImageButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
    imageRes: Int = R.drawable.ic_broken_image_black,
) {
    // Every parameter has a default so this can also render as a preview; with no imageRes the
    // broken-image drawable shows.
    CyvitecTheme {
        TransparentButtonWithContent(modifier = modifier, onClick) {
            // A null contentDescription leaves the image unannounced by accessibility services.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
        }
    }

}

/**
 * A transparent button with no elevation, no background and you are able to pass in a content Composable.
 *
 */
@LightAndDarkPreviews
@Composable
fun TransparentButtonWithContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
    imageContent: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_broken_image_black),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )
    },
) {
    CyvitecTheme {
        Button(
            onClick = { onClick() },
            colors = ButtonDefaults.textButtonColors(),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp
            ),
            modifier = modifier
        ) {
            imageContent()
        }
    }

}
