/*
 * Shows a header with a remote image stretched across the full width and a centered title and
 * subtitle laid over it. BackgroundImageHeaderUi loads the image with Coil. The painter's success
 * callback sets a remembered flag, and that flag fades the text column in. TitleText and
 * SubtitleText each resolve a text color from the component or the theme, then pass it to
 * getShadow. getShadow picks a light or dark shadow color and falls back to that text color. The
 * preview renders an empty themed container.
 */
package com.cyvitec.cyvitec.order.compose

import android.graphics.Color as AndroidColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.animation.RyansCurve
import com.cyvitec.cyvitec.core.compose.theme.textColorHex
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.models.menucomponents.MenuComponentTextShadow
import com.cyvitec.cyvitec.models.menucomponents.getImageUrl
import com.cyvitec.cyvitec.order.util.OrderItem

@Composable
fun BackgroundImageHeaderUi(component: OrderItem.BackgroundImageHeader) {
    Surface {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The text fades in only once the background image has loaded
            var imageLoaded by remember { mutableStateOf(false) }
            // The app-wide Coil loader is used. Setting imageLoaded in onSuccess is a state write,
            // so it triggers recomposition. If the load fails, the flag stays false and the title
            // and subtitle never appear.
            val loadedPainter = rememberAsyncImagePainter(
                model = component.image.getImageUrl(),
                imageLoader = Coil.imageLoader(LocalContext.current),
                onSuccess = { imageLoaded = true },
                contentScale = ContentScale.FillWidth
            )

            // The 150 dp minimum keeps the box tall enough to center the text even when the image
            // is short. FillWidth scales the image to the width, so its height follows the image's
            // aspect ratio.
            Image(
                modifier = Modifier
                    .heightIn(min = 150.dp)
                    .fillMaxWidth(),
                painter = loadedPainter,
                contentScale = ContentScale.FillWidth,
                contentDescription = null
            )

            // The fade lasts 500 ms with no delay and uses the RyansCurve easing.
            AnimatedVisibility(
                visible = imageLoaded,
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                enter = fadeIn(animationSpec = tween(500, 0, RyansCurve))
            ) {
                // AnimatedVisibility's content scope has no align, so the visibility layout is
                // centered in the Box and the column fills its width.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TitleText(component)
                    SubtitleText(component)
                }
            }
        }
    }
}

@Composable
fun MenuComponentTextShadow.getShadow(color: Color): Shadow {
    // The light theme uses color and the dark theme uses darkColor. If the matching field is null,
    // the shadow takes the text color passed in. For example, in the dark theme with only color
    // set, the shadow matches the text. AndroidColor.parseColor throws on strings it cannot parse.
    val parsedColor = when {
        !isSystemInDarkTheme() && this.color != null -> Color(AndroidColor.parseColor(this.color))
        isSystemInDarkTheme() && darkColor != null -> Color(AndroidColor.parseColor(this.darkColor))
        else -> color
    }
    // When radius is missing, the blur radius is 1. The offset is always 2 px right and 2 px down.
    val shadowRadius = radius?.toFloat() ?: 1f
    return Shadow(parsedColor, Offset(2.0f, 2.0f), shadowRadius)
}

@Composable
fun TitleText(component: OrderItem.BackgroundImageHeader) {
    // The theme's hex string is used only when titleColor is null. Either string must be
    // parseable, or parseColor throws during composition.
    val color = Color(AndroidColor.parseColor(component.titleColor ?: textColorHex()))
    val shadow = component.textShadow?.getShadow(color)

    Text(
        text = component.title,
        color = color,
        textAlign = TextAlign.Center,
        style = cyvitecTypography.h1.copy(shadow = shadow)
    )
}

@Composable
fun SubtitleText(component: OrderItem.BackgroundImageHeader) {
    // The subtitle shares textShadow with the title. When the shadow has no color for the current
    // theme, its fallback is the subtitle's own color, so the two shadows can differ.
    val color = Color(AndroidColor.parseColor(component.subtitleColor ?: textColorHex()))
    val shadow = component.textShadow?.getShadow(color)

    Text(
        text = component.subtitle,
        color = color,
        textAlign = TextAlign.Center,
        style = cyvitecTypography.body1.copy(shadow = shadow)
    )
}

/**
 * The preview wraps empty content, so it shows only the themed background in light and dark modes.
 */
@Composable
@LightAndDarkPreviews
fun BackgroundImageHeaderPreview() = CyvitecThemePreview { }
