/*
 * Draws a promotional section: a header, a subtitle and a horizontally scrolling row of large
 * image cards, one per StcCard. JumboImageSection lays out the section and creates one
 * JumboImageCard per item. Each card's click sends that card's destination URL to the same
 * buttonCallback that SectionHeader also receives. Each card is sized from the screen width, shows
 * a square cropped image (a dark-theme variant when one is given) and its title below. The two
 * preview functions render the card and the section under the light and dark preview annotation.
 */
package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.Coil
import coil.compose.rememberAsyncImagePainter

import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.theme.marketplaceCornerShape
import com.cyvitec.cyvitec.core.compose.theme.CyvitecGrey3
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall
import com.cyvitec.cyvitec.stcgroceries.models.StcButton
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun JumboImageCard(howItWorksDetail: StcCard, onClick: () -> Unit = {}) {

    val configuration = LocalConfiguration.current
    // screenWidthDp is an Int in dp; for a 411 dp screen the next line gives floor(308.25) = 308,
    // which becomes the card width in dp.
    val fullWidth = configuration.screenWidthDp
    // Each card takes three quarters of the screen width
    val cardWidth = kotlin.math.floor(fullWidth * .75)

    // fillMaxHeight only works because the parent Row sets its height to IntrinsicSize.Max, so
    // every card stretches to the tallest card's height.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxHeight()
            .width(cardWidth.dp),
        shape = marketplaceCornerShape,
        border = BorderStroke(1.dp, CyvitecGrey3),
        elevation = 0.dp
    ) {

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // The dark image is used only when the system is dark and dark_image_url is non-null.
            // Otherwise image_url is used, and if that is also null the model falls back to an
            // empty string.
            val imageModel =
                if (isSystemInDarkTheme() && howItWorksDetail.dark_image_url != null) {
                    howItWorksDetail.dark_image_url
                } else {
                    howItWorksDetail.image_url
                } ?: ""

            // The same scale goes to both the painter and the Image so the loaded bitmap and the
            // drawn image crop the same way.
            val scale = ContentScale.Crop

            val painter = rememberAsyncImagePainter(
                model = imageModel,
                imageLoader = Coil.imageLoader(LocalContext.current),
                contentScale = scale,
            )

            // Full card width with aspect ratio 1 makes the image a square as wide as the card;
            // the null description marks it as decorative.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                contentScale = scale,
            )

            Text(
                text = howItWorksDetail.title,
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun JumboImageCardPreview() {
    CyvitecThemePreview {
        // This preview card has no image URL, so the card's image model becomes the empty-string
        // fallback.
        JumboImageCard(StcCard(id = "1", title = "Test card", card_type = StcCardType.JumboImage.id))
    }
}

@Composable
fun JumboImageSection(
    title: String,
    subtitle: String,
    items: List<StcCard>,
    button: StcButton? = null,
    dismissable: Boolean = true,
    dismiss: () -> Unit = {},
    buttonCallback: (String) -> Unit = {}
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SectionHeader(button, title, dismissable, dismiss, buttonCallback)

        Text(
            text = subtitle,
            modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
            style = cyvitecTypography.body2
        )

        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .horizontalScroll(rememberScrollState())
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {

            for (card in items) {
                // A click passes the card's destination_url to buttonCallback, or an empty string
                // when that URL is null.
                JumboImageCard(card) { buttonCallback(card.destination_url ?: "") }
            }


        }
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun JumboImageSectionPreview() {
    CyvitecThemePreview {
        JumboImageSection(
            "Jumbo Cards!",
            "Big, beautiful cards for key promotions!",
            List(4) { StcCard(id = "$it", title = "Test card ${it + 1}", card_type = StcCardType.JumboImage.id) }
        )
    }
}
