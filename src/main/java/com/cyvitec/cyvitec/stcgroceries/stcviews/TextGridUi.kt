/*
 * Renders a display section as a header row above a grid of square text cards, and reports every
 * tap as a destination URL string through one callback. TextGridSection lays out the section
 * title, an optional header button and up to nine cards, and hands each card to TextGridItem,
 * which draws the coloured square and its title. The header button and the cards all send their
 * own destination_url to the same buttonCallback, so the caller decides what a tap does. Both
 * preview functions wrap these composables in CyvitecThemePreview with sample data.
 */
package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.theme.hexToColor
import com.cyvitec.cyvitec.core.compose.theme.marketplaceCornerShape
import com.cyvitec.cyvitec.core.compose.theme.CyvitecGrey10
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import com.cyvitec.cyvitec.stcgroceries.models.StcDisplaySection

/**
 * Draws one card as a square filled with the card's tint, with its title centred in white. A tap
 * calls buttonCallback with destination_url, or with an empty string when that is null, so the
 * callback runs on every tap even when the card has no destination.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextGridItem(cardData: StcCard, buttonCallback: (String) -> Unit) {
    // The background comes from tint converted by hexToColor. When tint is null, or the conversion
    // gives null, it falls back to CyvitecGrey10. Elevation is zero, so the card draws flat with
    // no shadow.
    Card(
        onClick = { buttonCallback(cardData.destination_url ?: "") },
        shape = marketplaceCornerShape,
        backgroundColor = cardData.tint?.hexToColor() ?: CyvitecGrey10,
        elevation = 0.dp,
    ) {
        // fillMaxWidth with aspectRatio(1f) sets the height equal to the width the parent gives.
        // In the grid, each card is therefore a square as wide as its share of the row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            contentAlignment = Alignment.Center
        ) {
            // The text colour is white whatever the tint. The 8dp padding keeps long titles away
            // from the card edges.
            Text(
                text = cardData.title,
                modifier = Modifier.padding(8.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = cyvitecTypography.h5,
            )
        }
    }
}

/**
 * Previews a single card with a long title and a set tint.
 */
@LightAndDarkPreviewsSmall
@Composable
fun TextGridItemPreview() {
    CyvitecThemePreview {
        TextGridItem(
            cardData = StcCard(
                id = "",
                card_type = StcCardType.TextGrid.id,
                title = "Candy Corn Graduation Decor, Assorted Colors, 44 pcs",
                tint = "#FFFFFF"
            ), buttonCallback = {}
        )
    }
}

/**
 * Draws the header row, then a flowing grid of the section's cards. The grid is empty when cards
 * is null, and the header button appears only when button is non-null.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TextGridSection(section: StcDisplaySection, buttonCallback: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp)
    ) {
        // SpaceBetween puts the title at the start and the optional button at the end. The end
        // padding is zero because the button adds its own 8dp end padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = section.title,
                style = cyvitecTypography.h3
            )
            section.button?.let { button ->
                BasicTextButton(
                    button.title,
                    Modifier
                        .wrapContentWidth()
                        .padding(end = 8.dp),
                    onClick = { buttonCallback(button.destination_url ?: "") }
                )
            }
        }
        // Each card's Box has weight(1f), so the cards in one row share the width left after the
        // 16dp gaps equally. With eight cards the rows hold 3, 3 and 2. The last two cards each
        // take half of the remaining width, so they draw as larger squares than the ones above.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = 3
        ) {
            // At most nine cards, laid out three per row
            section.cards?.take(9)?.forEach { card ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(vertical = 8.dp)
                ) {
                    // Each card sends its taps to the same buttonCallback as the header button.
                    TextGridItem(card, buttonCallback)
                }
            }
        }
    }
}

/**
 * Previews a full section with eight cards and no button, so the header shows only the title. The
 * cards mix tints of different lengths with cards that have no tint and so fall back to grey.
 */
@LightAndDarkPreviews
@Composable
fun TextGridBlockPreview() {
    CyvitecThemePreview {
        TextGridSection(StcDisplaySection(
            id = "1",
            title = "Trending Baby Shower Ideas",
            subtitle = "",
            image_url = "",
            card_type = StcCardType.TextGrid.id,
            dismissible = false,
            button = null,
            cards = listOf(
                StcCard(
                    id = "",
                    card_type = StcCardType.TextGrid.id,
                    title = "Candy Corn Graduation Decor, Assorted Colors, 44 pcs",
                    tint = "#FFFFFF"
                ),
                StcCard(
                    id = "",
                    card_type = StcCardType.TextGrid.id,
                    title = "Candy Corn Graduation Decor, Assorted Colors, 44 pcs",
                    tint = "#FFFFFFF"
                ),
                StcCard(
                    id = "",
                    card_type = StcCardType.TextGrid.id,
                    title = "Candy Corn Graduation Decor, Assorted Colors, 44 pcs",
                    tint = "#FFFFFFFF"
                ),
                StcCard(
                    id = "",
                    card_type = StcCardType.TextGrid.id,
                    title = "Candy Corn Graduation Decor, Assorted Colors, 44 pcs",
                ),
                StcCard(
                    id = "",
                    card_type = StcCardType.TextGrid.id,
                    title = "Candy Corn Graduation Decor, Assorted Colors, 44 pcs",
                ),
                StcCard(
                    id = "",
                    card_type = StcCardType.TextGrid.id,
                    title = "Candy Corn Graduation Decor, Assorted Colors, 44 pcs",
                ),
                StcCard(
                    id = "",
                    card_type = StcCardType.TextGrid.id,
                    title = "Candy Corn Graduation Decor, Assorted Colors, 44 pcs",
                ),
                StcCard(
                    id = "",
                    card_type = StcCardType.TextGrid.id,
                    title = "Candy Corn Graduation Decor, Assorted Colors, 44 pcs",
                    tint = "#0d0d0d"
                )
            )
        ), buttonCallback = {})
    }
}
