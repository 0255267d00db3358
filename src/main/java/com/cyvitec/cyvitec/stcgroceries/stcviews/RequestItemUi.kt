/*
 * Draws one bordered card from a StcCard: an optional header image, a centred title and an
 * optional grey pill button, stacked in a column. The whole card and the button both call the same
 * buttonCallback, so a card with no button can still be tapped. Two previews render a title-only
 * card and a card with an image, each in light and dark themes.
 */
package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.GreyPillButtonCompat
import com.cyvitec.cyvitec.core.compose.theme.marketplaceCornerShape
import com.cyvitec.cyvitec.core.compose.theme.CyvitecGrey3
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType

/************** STANDARD CHANNEL CARD COMPOSABLES *************/

@Composable
fun RequestItemUi(cardData: StcCard, buttonCallback: () -> Unit) {

    Box (modifier = Modifier.fillMaxWidth (), Alignment.TopStart) {
        // Padding comes before clickable, so the 16dp margin around the card does not react to
        // taps. Only the area inside it does.
        Card (modifier = Modifier.fillMaxWidth().padding(16.dp).clickable {buttonCallback.invoke()},
            shape = marketplaceCornerShape,
            border = BorderStroke(1.dp, CyvitecGrey3),
            elevation = 0.dp
        ) {

            // Zero padding lets the header image reach the card's edges. The title and button add
            // their own padding instead.
            Column(modifier = Modifier.fillMaxWidth().padding(0.dp), Arrangement.Top, Alignment.CenterHorizontally) {

                // Header image with only the top corners rounded
                cardData.image_url?.let{

                    // The painter is remembered across recompositions and uses Coil's shared image
                    // loader for the current context. A null image_url skips this whole block, so
                    // no space is kept for an image.
                    val painter = rememberAsyncImagePainter(
                            model = it,
                            imageLoader = Coil.imageLoader(LocalContext.current),
                            contentScale = ContentScale.Crop
                        )

                        // The height is capped at 300dp and Crop fills the width by trimming the
                        // overflow. Only the top corners are rounded so the image fits the card's
                        // top edge.
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 300.dp)
                                .clip(RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp)),
                            contentScale = ContentScale.Crop
                        )

                }

                // The explicit 24.sp overrides the font size from h4, while its other style
                // settings still apply.
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = cardData.title,
                    textAlign = TextAlign.Center,
                    fontSize = 24.sp,
                    style = cyvitecTypography.h4
                )

                // Only the button's title is read. Pressing it runs the same callback as tapping
                // the card.
                cardData.button?.let{

                    GreyPillButtonCompat(
                        modifier = Modifier.padding(start = 16.dp, bottom = 16.dp, end = 16.dp),
                        text = it.title,
                        onClick = buttonCallback
                    )

                }

            }


        }

    }


}



@LightAndDarkPreviewsSmall
@Composable
fun RequestItemPreview() {
    // This covers the title-only layout.
    val card = StcCard("alert_card", "Please Update Portions", StcCardType.ImageActionableCard.id)
    CyvitecThemePreview {
        // The trailing lambda is a no-op buttonCallback.
        RequestItemUi(cardData = card)
        { }
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun RequestItemPreviewWithImage() {
    // Setting image_url exercises the header image branch.
    val card = StcCard("alert_card", "Your Order Was Unavailable", StcCardType.ImageActionableCard.id, image_url = "https://cdn.pixabay.com/photo/2018/01/05/11/22/phone-3062658_960_720.png")
    CyvitecThemePreview {
        RequestItemUi(cardData = card) { }
    }
}

/************** STANDARD CHANNEL CARD COMPOSABLES *************/
