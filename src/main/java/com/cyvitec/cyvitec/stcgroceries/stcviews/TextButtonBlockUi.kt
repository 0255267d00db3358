/*
 * Renders promotional text cards for a groceries display section as Compose UI, each card having a
 * black title band and an optional pill button. TextButtonSection draws the section's title and
 * subtitle, then a horizontal lazy row with one TextButtonBlock per card, sized from the screen
 * width. Every click in a card, whether on its body or its button, resolves to one destination URL
 * that is passed to the caller's buttonCallback. The two previews feed sample data through the
 * same composables inside the preview theme.
 */
package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.theme.marketplaceCornerShape
import com.cyvitec.cyvitec.core.compose.theme.CyvitecBlack
import com.cyvitec.cyvitec.core.compose.theme.CyvitecGrey3
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall
import com.cyvitec.cyvitec.stcgroceries.models.StcButton
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import com.cyvitec.cyvitec.stcgroceries.models.StcDisplaySection
import kotlin.math.floor

/**
 * Draws one StcCard. The card body and its button share one click handler, so when a button is
 * present, tapping anywhere on the card opens the button's URL rather than the card's.
 */
@Composable
fun TextButtonBlock(
    modifier: Modifier = Modifier,
    data: StcCard,
    buttonCallback: (destinationUrl: String) -> Unit
) {
    // Wraps buttonCallback with extra logic specific to the button.
    val onButtonClick =
        data.button?.let {
            // The wrapper is rebuilt only when the callback or the button changes. A null
            // destination_url is passed on as "". When there is no button, clicks use the card's
            // own destination_url.
            remember(buttonCallback, it) {
                // Always use the destination Url
                { buttonCallback(it.destination_url ?: "") }
            }
        } ?: { buttonCallback(data.destination_url ?: "") }

    // Height is fixed at 200dp while the width comes from the caller's modifier, which is how the
    // section row sizes each card.
    Card(
        modifier = modifier
            .height(200.dp)
            .fillMaxWidth()
            .clickable { onButtonClick() },
        shape = marketplaceCornerShape,
        border = BorderStroke(1.dp, CyvitecGrey3),
        elevation = 0.dp
    ) {
        Column {
            // Takes 60% of the card height, 120dp of 200dp. The button box below is measured
            // against the space that remains, so its fillMaxHeight(1f) gives it the other 80dp.
            // Without a button, that lower area stays empty.
            Box(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(.6f)
                    .background(CyvitecBlack),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = data.title,
                    modifier = Modifier.padding(8.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = cyvitecTypography.h5
                )
            }

            // Only add button if it exists
            data.button?.let { buttonData ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Calls the same wrapper as the card's clickable, so the button and the card
                    // report the same URL.
                    Orange2PillButton(
                        text = buttonData.title,
                        onClick = { onButtonClick() }
                    )
                }
            }
        }
    }
}

/**
 * Shows a single card that has a button. The empty trailing lambda ignores clicks.
 */
@LightAndDarkPreviewsSmall
@Composable
fun SearchCardPreview() {
    CyvitecThemePreview {
        TextButtonBlock(
            modifier = Modifier.padding(PaddingValues(8.dp)),
            data = StcCard(
                id = "",
                card_type = StcCardType.TextButtonBlock.id,
                title = "Take a Bite of Muscadine Season",
                destination_url = "",
                button = StcButton(
                    title = "Shop Muscadine",
                    destination_url = "http://shop.example"
                ),
            )
        ) {}
    }
}

/**
 * Lays out a section header and a horizontally scrolling row of the section's cards, forwarding
 * each card's resolved URL unchanged to buttonCallback.
 */
@Composable
fun TextButtonSection(
    section: StcDisplaySection,
    buttonCallback: (destinationUrl: String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = section.title,
            modifier = Modifier.padding(bottom = 8.dp),
            style = cyvitecTypography.h2
        )
        Text(text = section.subtitle)

        // Read from the current configuration, so a rotation or a change in window size recomposes
        // with the new width.
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // Each card takes about half of the screen width
        val cardWidth = (floor(screenWidthDp * 0.5 - 24)).toFloat().dp

        // The 24dp taken from each half-width covers the 16dp column padding on each side plus
        // this 16dp gap. At 360dp, 360 × 0.5 − 24 = 156dp, and 156 + 16 + 156 = 328 = 360 − 32, so
        // two cards fill the visible width. floor drops the half dp on odd widths: 411dp gives
        // 181dp.
        LazyRow(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A null card list leaves the row empty, as an empty list does.
            section.cards?.let {
                // With no key given, items are tracked by position in the list.
                items(it) { item ->
                    TextButtonBlock(
                        modifier = Modifier.width(cardWidth),
                        data = item,
                        buttonCallback = { buttonCallback(it) }
                    )
                }
            }
        }
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun TextButtonBlockPreview() {
    CyvitecThemePreview {
        // Of the three sample cards, only the first has a button. The other two exercise the
        // fallback to the card's own destination_url and the empty lower area.
        TextButtonSection(
            section = StcDisplaySection(
                id = "",
                title = "Dinner Made Easy",
                subtitle = "Discover easy, customizable recipes",
                image_url = "",
                card_type = StcCardType.TextButtonBlock.id,
                dismissible = false,
                cards = listOf(
                    StcCard(
                        id = "",
                        card_type = StcCardType.TextButtonBlock.id,
                        title = "Take a Bite of Muscadine Season",
                        destination_url = "",
                        button = StcButton(
                            title = "Shop Muscadine",
                            destination_url = "http://shop.example"
                        )
                    ),
                    StcCard(
                        id = "",
                        card_type = StcCardType.TextButtonBlock.id,
                        title = "Explore Browse Categories",
                        destination_url = "https://tracker.example/browse/ITEM-1",
                    ),
                    StcCard(
                        id = "",
                        card_type = StcCardType.TextButtonBlock.id,
                        title = "Go Back",
                        destination_url = "https://tracker.example/browse/ITEM-1",
                    )
                )
            )
        ) {}

    }
}
