/*
 * Renders a section of tappable image tiles with Jetpack Compose. IconGridSection draws a header
 * row with the section title and an optional text button, then lays out up to nine cards three per
 * row, drawing each one through IconGridItem. Every tap, whether on a tile or on the header
 * button, goes to the same buttonCallback with a destination URL, or an empty string when that URL
 * is null. The two preview functions render each piece inside the theme preview wrapper with a
 * no-op callback.
 */
package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecGrey3
import com.cyvitec.cyvitec.core.compose.theme.marketplaceCornerShape
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import com.cyvitec.cyvitec.stcgroceries.models.StcDisplaySection

/**
 * Draws one flat, bordered tile whose whole surface is clickable, showing the card's image cropped
 * to fill a square.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IconGridItem(
    cardData: StcCard,
    buttonCallback: (String) -> Unit,
) {
    // Material's clickable Card overload is what needs the ExperimentalMaterialApi opt-in; zero
    // elevation plus the 1dp grey border give an outlined rather than raised look.
    Card(
        modifier = Modifier.padding(0.dp),
        shape = marketplaceCornerShape,
        onClick = { buttonCallback(cardData.destination_url.orEmpty()) },
        backgroundColor = Color.White,
        border = BorderStroke(1.dp, CyvitecGrey3),
        elevation = 0.dp,
    ) {
        // fillMaxWidth followed by aspectRatio(1f) makes the height equal the width the parent
        // grants, so the tile stays square at any column width; the 8dp padding then insets the
        // image inside that square.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The painter fetches image_url asynchronously through the context's shared Coil
            // loader and redraws the Image once the load finishes.
            val imageLoader = Coil.imageLoader(LocalContext.current)
            val painter = rememberAsyncImagePainter(
                model = cardData.image_url,
                imageLoader = imageLoader,
                contentScale = ContentScale.Crop,
            )
            // A null contentDescription marks the image as decorative for accessibility services;
            // Crop scales it to cover the box and trims whatever overflows, with an 80dp floor on
            // each side.
            Image(
                painter = painter,
                contentDescription = null,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .widthIn(min = 80.dp)
                    .heightIn(min = 80.dp),
            )
        }
    }
}

@Composable
@LightAndDarkPreviewsSmall
fun IconGridItemPreview() {
    CyvitecThemePreview {
        IconGridItem(
            cardData = StcCard(id = "8", title = "Eggo", card_type = StcCardType.ButtonGrid.id),
            buttonCallback = {},
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun IconGridSection(
    section: StcDisplaySection,
    buttonCallback: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = section.title,
                style = cyvitecTypography.h3,
            )
            // The header button appears only when the section has one; SpaceBetween pushes it to
            // the far end of the row, opposite the title.
            section.button?.let { buttonInfo ->
                BasicTextButton(
                    text = buttonInfo.title,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = 8.dp),
                    onClick = { buttonCallback(buttonInfo.destination_url.orEmpty()) },
                )
            }
        }
        // Each tile's weight(1f) splits a row's width among the items in that row. For example,
        // four cards give a first row of three equal tiles and a second row whose single tile
        // takes the full width, and aspectRatio then makes that tile as tall as it is wide.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.Center,
            maxItemsInEachRow = 3,
        ) {
            // At most nine icons, laid out three per row
            section.cards?.take(9)?.forEach { card ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Every tile gets the section's own callback, so tile taps and header-button
                    // taps reach one handler.
                    IconGridItem(cardData = card, buttonCallback = buttonCallback)
                }
            }
        }
    }
}

@Composable
@LightAndDarkPreviewsSmall
fun IconGridSectionBlockPreview() {
    // List(9) builds cards with ids "0" through "8", all sharing one title and type; the long
    // title checks how the header row handles wide text.
    CyvitecThemePreview {
        // Nine cards fill three rows of three.
        IconGridSection(
            section = StcDisplaySection(
                id = "7",
                title = "Test Title that is a bit long",
                subtitle = "",
                image_url = "",
                card_type = StcCardType.ButtonGrid.id,
                dismissible = false,
                cards = List(9) { StcCard(id = "$it", title = "Eggo", card_type = StcCardType.ButtonGrid.id) }
            ),
            buttonCallback = {},
        )
    }
}
