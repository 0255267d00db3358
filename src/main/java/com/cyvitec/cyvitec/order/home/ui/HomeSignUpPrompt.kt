/*
 * Renders a tappable sign-up banner from SignUpBannerData: a title, a cropped remote image and a
 * pill-shaped button. Each color is a hex string picked for the system dark or light theme and
 * converted at every composition. A tap on the banner body or on the button goes through the
 * private onClick, which looks at the redirect state and starts either the in-app sign-up flow or
 * a web view sign-up, logging a different analytic event for each. A preview composable renders
 * sample data that uses the in-app path.
 */
package com.cyvitec.cyvitec.order.home.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.theme.hexToColor
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.compose.webview.WebViewConfig
import com.cyvitec.cyvitec.core.extension.startInAppSignupFlow
import com.cyvitec.cyvitec.core.extension.startWebviewSignUp
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.webSignUpDismissPath
import com.cyvitec.cyvitec.order.SignUpRedirectState

@Composable
fun HomeSignUpPrompt(
    data: SignUpBannerData,
) {
    // Read once here because onClick is a plain function and needs a Context inside the click
    // lambdas.
    val context = LocalContext.current

    // Only the system setting chooses the palette, so each of the three colors takes the dark hex
    // string from data in dark mode and the light one otherwise.
    val darkMode = isSystemInDarkTheme()
    val titleColor = (if (darkMode) data.titleColorDark else data.titleColorLight).hexToColor()
    val buttonColor = (if (darkMode) data.buttonColorDark else data.buttonColorLight).hexToColor()
    val backgroundColor = (if (darkMode) data.backgroundDark else data.backgroundLight).hexToColor()

    // clickable comes before padding, so the 32dp and 16dp padding area is tappable too; the
    // button below triggers the same action.
    Column(
        modifier = Modifier
            .clickable { onClick(context, data.redirectSignUp) }
            .background(color = backgroundColor)
            .padding(
                vertical = 32.dp,
                horizontal = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier,
            text = data.title,
            color = titleColor,
            style = cyvitecTypography.h1,
        )

        // The painter loads data.imageUrl asynchronously through Coil's shared loader and crops
        // the result to fill its bounds.
        val imageLoader = Coil.imageLoader(LocalContext.current)
        val painter = rememberAsyncImagePainter(model = data.imageUrl, imageLoader = imageLoader, contentScale = ContentScale.Crop)

        // Padding is applied before height, so the image box is 192dp and the whole slot is 24 +
        // 192 + 24 = 240dp tall. Clipping happens last, so only the image corners are rounded.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .padding(
                    vertical = 24.dp
                )
                .fillMaxWidth()
                .height(height = 192.dp)
                .clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop
        )
        // The border keeps its standard width but is transparent, so only the buttonColor fill
        // shows. sizeIn keeps the button at least 128dp wide.
        OutlinedButton(
            onClick = { onClick(context, data.redirectSignUp) },
            modifier = Modifier.sizeIn(minWidth = 128.dp),
            shape = CircleShape,
            border = BorderStroke(ButtonDefaults.OutlinedBorderSize, Color.Transparent),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = buttonColor,
            )
        ) {
            // The label is always white, whatever the theme or buttonColor.
            Text(
                text = data.buttonText,
                modifier = Modifier,
                color = Color.White,
                style = cyvitecTypography.button,
            )
        }
    }
}

/**
 * InAppFlow logs TapsSignUpReactivate and then opens the in-app flow. WebFlow logs
 * TapsTryMealsBanner and then opens a web view. Any other state does nothing, and nothing is
 * logged.
 */
private fun onClick(ctx: Context, redirectToInAppSignUp: SignUpRedirectState) {
    when (redirectToInAppSignUp) {
        is SignUpRedirectState.InAppFlow -> {
            logFs(AnalyticEvent.TapsSignUpReactivate)
            ctx.startInAppSignupFlow()
        }
        is SignUpRedirectState.WebFlow -> {
            logFs(AnalyticEvent.TapsTryMealsBanner)
            // The web view gets the URL carried by the WebFlow state, a fixed utm source and the
            // dismiss path from webSignUpDismissPath.
            ctx.startWebviewSignUp(WebViewConfig(redirectToInAppSignUp.signUpUrl, utmSource = "SignUpHomeBannerDynamic", dismissPath = webSignUpDismissPath()))
        }
        else -> {}
    }
}

@LightAndDarkPreviews
@Composable
fun HomeSignUpPromptPreview() {
    // The sample uses InAppFlow, so a tap here follows the in-app branch.
    HomeSignUpPrompt(
        SignUpBannerData(
            "Unlock your smart\noven's full potential",
            "https://media.example/mealmedia/preview-meal.jpg",
            "#CA4F0E",
            "#CA4F0E",
            "#39392D",
            "#39392D",
            "#FFFFFF",
            "#FFFFFF",
            "Try Our Meals",
            SignUpRedirectState.InAppFlow
        )
    )
}
