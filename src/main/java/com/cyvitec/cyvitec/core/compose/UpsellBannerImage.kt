/*
 * Draws a rounded promotional banner: an optional remote image on the left half and, on the right,
 * centred text above a pill-shaped button. UpsellBannerImage builds the layout and hands the
 * button text, click callback and colour to UpsellBannerButton. Coil loads the image
 * asynchronously, so the banner first appears without it. The three preview functions render fixed
 * sample banners.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.Coil
import coil.compose.rememberAsyncImagePainter

import com.cyvitec.cyvitec.core.compose.theme.cyvitecGrey10
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange2
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall

/**
 * With no arguments beyond the three strings, it uses the grey background, white text, white
 * button and a 142dp height cap.
 */
@Composable
fun UpsellBannerImage(
    imageUrl: String,
    bannerText: String,
    buttonText: String,
    onClickAction: () -> Unit = {},
    backgroundColor: Color = cyvitecGrey10,
    bannerTextColor: Color = Color.White,
    buttonColor: Color = Color.White,
    adjustedHeight: Dp = 142.dp
) {

    // heightIn caps the banner's height without forcing it, so shorter content can produce a
    // shorter banner. Clipping comes before background so the fill takes the 20dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = adjustedHeight)
            .clip(RoundedCornerShape(20.dp))
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Show an empty box in case imageUrl is empty
            if (imageUrl.isEmpty()) {
                // This zero-width box leaves the Column as the only weighted child, so the text
                // and button take the full banner width.
                Box(modifier = Modifier.fillMaxWidth(fraction = 0f))
            } else {
                // The loader is looked up from the current context, so the banner shares Coil's
                // app-wide loader instead of creating its own.
                val localContext = LocalContext.current
                // Weight 1f here and on the Column split the row evenly: a 360dp-wide banner gives
                // 180dp to the image and 180dp to the text column. Crop fills that half and trims
                // any overflow.
                Image(
                    painter = rememberAsyncImagePainter(
                        imageUrl,
                        imageLoader = Coil.imageLoader(localContext),
                        contentScale = ContentScale.Crop
                    ),
                    contentDescription = null,
                    modifier = Modifier.weight(1f),
                    contentScale = ContentScale.Crop,
                )
            }

            // The 8dp padding is applied before the width and weight, so in the 180dp example the
            // text and button get 164dp.
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Long banner text is limited to three lines and ends with an ellipsis.
                Text(
                    text = bannerText,
                    modifier = Modifier,
                    color = bannerTextColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = cyvitecTypography.h5,
                )
                Spacer(modifier = Modifier.height(8.dp))
                UpsellBannerButton(
                    text = buttonText,
                    onClick = onClickAction,
                    buttonColor = buttonColor
                )
            }
        }
    }
}

/**
 * An outlined button drawn with a solid fill in buttonColor; the label colour is fixed.
 */
@Composable
fun UpsellBannerButton(
    text: String = "",
    onClick: () -> Unit = {},
    buttonColor: Color = Color.White
) {
    // A transparent border keeps the outlined button's default border width but hides its outline.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier,
        shape = CircleShape,
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, Color.Transparent),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonColor
        )
    ) {
        // The style takes only the font style from the caption style, so size and weight come from
        // the defaults. A single line with an ellipsis keeps the pill shape on narrow banners.
        Text(
            text = text,
            modifier = Modifier,
            color = cyvitecOrange2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontStyle = cyvitecTypography.caption.fontStyle
            )
        )
    }
}

/**
 * The repeated phrase in the long text exercises the three-line ellipsis.
 */
@LightAndDarkPreviews
@Composable
fun BannerUpsellImagePreview() {
    UpsellBannerImage(
        imageUrl = "https://cdn.banner.example/mapp/aov_banner_2.jpg",
        bannerText = "Get 2 more meals this week get more meals this week",
        buttonText = "ADD MORE MEALS"
    )
}

/**
 * An empty URL shows the layout without an image, where the text column spans the full width.
 */
@LightAndDarkPreviews
@Composable
fun BannerUpsellImageEmptyImageUrlPreview() {
    UpsellBannerImage(
        imageUrl = "",
        bannerText = "Get 2 more meals this week",
        buttonText = "ADD MORE MEALS"
    )
}


/**
 * The same banner rendered under the small preview configuration.
 */
@LightAndDarkPreviewsSmall
@Composable
fun BannerUpsellImagePreviewSmall() {
    UpsellBannerImage(
        imageUrl = "https://cdn.banner.example/mapp/aov_banner_2.jpg",
        bannerText = "Get 2 more meals this week",
        buttonText = "ADD MORE MEALS"
    )
}
