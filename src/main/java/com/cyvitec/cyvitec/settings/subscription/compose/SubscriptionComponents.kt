/*
 * Provides subscription-setup pieces: a pill-shaped segmented selector, a horizontally scrolling
 * row of cards, and a price breakdown ending in a bold total. Both selectors take a
 * MutableState<String> from the caller that holds the chosen option's id. A tap writes the item's
 * id into that state, and on recomposition each option compares its own id against it to pick its
 * colors, so the caller both sets the initial choice and observes changes. The card row also
 * records each card's x position and, when a card is selected, runs largeCardScrollSelectorEffect
 * to animate the scroll so that card lands at the row's start. The private
 * SemanticsPropertyReceiver extensions hold accessibility settings applied through semantics
 * modifiers; the rest are previews.
 */
package com.cyvitec.cyvitec.settings.subscription.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.ScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.tooling.preview.Preview
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import com.cyvitec.cyvitec.views.SimpleSelectorItem
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.theme.CyvitecBlack
import com.cyvitec.cyvitec.core.compose.theme.CyvitecGrey3
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange2
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.theme.grey9
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall
import com.cyvitec.cyvitec.core.extension.formatToDayAndDate
import com.cyvitec.cyvitec.views.SelectorItem

/**
 * Lays options side by side in one rounded grey track; the selected option gets a white pill and
 * orange text, and the others stay transparent with black text. Selection is by id only, so if
 * selectedOption holds an id that no option has (the default empty string, for instance), nothing
 * is highlighted, and options that share an id are highlighted together.
 */
@Composable
fun ItemSelector(
    modifier: Modifier = Modifier,
    options: List<SelectorItem> = listOf(),
    selectedOption: MutableState<String> = mutableStateOf(""),
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = CyvitecGrey3, shape = RoundedCornerShape(40.dp)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {

        // Every option's box has weight(1f), so the row's width is split evenly: with four options
        // each takes a quarter, minus its 4dp padding on each side, whatever its text length.
        options.forEach { item ->

            val isSelected = item.id == selectedOption.value
            val modifierBackgroundColor = if (isSelected) Color.White else Color.Transparent
            val textColor = if (isSelected) CyvitecOrange2 else CyvitecBlack
            // The spoken label comes from passing the display text through formatToDayAndDate,
            // while the visible text stays item.displayText unchanged.
            val contentDescription: String = item.displayText.formatToDayAndDate()

            // A click writes this item's id into the shared state, which recomposes the row and
            // moves the white pill, so no selection state is kept here; mergeDescendants makes the
            // option and its text one node for screen readers.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .clickable(
                        onClick = {
                            selectedOption.value = item.id
                        },
                    )
                    .semantics(
                        mergeDescendants = true,
                        properties = { itemSelectorProperties() },
                    ),
            ) {
                // The inner 48dp box draws the pill behind the text; when unselected its
                // background is transparent, so the track's grey shows through.
                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .background(color = modifierBackgroundColor, shape = RoundedCornerShape(40.dp)),
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .semantics(
                                mergeDescendants = false,
                            ) {
                                // The outer box merges its descendants, so this description
                                // becomes part of the single node that is announced for the
                                // option.
                                this.contentDescription = contentDescription
                            },
                        text = item.displayText,
                        color = textColor,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

@LightAndDarkPreviews
@Composable
fun SampleItemSelectorSingle() {
    CyvitecThemePreview {
        ItemSelector(
            options = listOf(
                SimpleSelectorItem("1", "Monday, March 27"),
            ),
            selectedOption = remember { mutableStateOf("1") },
        )
    }
}

@LightAndDarkPreviews
@Composable
fun SampleItemSelector() {
    CyvitecThemePreview {
        ItemSelector(
            options = listOf(
                SimpleSelectorItem("1", "Monday, March 27"),
                SimpleSelectorItem("2", "Tuesday, April 11"),
                SimpleSelectorItem("3", "Wednesday, May 03"),
                SimpleSelectorItem("4", "Thursday, May 14"),
            ),
            selectedOption = remember { mutableStateOf("1") },
        )
    }
}

/**
 * Shows options as cards in a horizontally scrolling row, with 16dp spacers at both ends and 16dp
 * between cards; the selected card gets an orange border and orange text on the theme background,
 * and the rest are grey with a transparent border. As in ItemSelector, the selection is the id
 * stored in selectedOption.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LargeCardScrollSelector(
    modifier: Modifier = Modifier,
    options: List<SelectorItem> = listOf(),
    selectedOption: MutableState<String> = mutableStateOf(""),
) {
    // Build a scroll state
    val scrollState = rememberScrollState()
    // Build the scroll row
    Row(
        modifier = modifier
            .horizontalScroll(scrollState),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Starting offset
        Spacer(modifier = Modifier.width(16.dp))
        // Build the card for each item
        options.forEach { item ->
            // Calculate the state of the item, if it is selected or not
            val isSelected = selectedOption.value == item.id
            // Calculate the color of the text, border, and background
            val textColor = if (isSelected) CyvitecOrange else CyvitecBlack
            val containerColor = if (isSelected) MaterialTheme.colors.background else CyvitecGrey3
            val borderColor = if (isSelected) CyvitecOrange else Color.Transparent

            // Create a xIndex location for selecting the scroll location of the selected item
            val xIndex = remember { mutableFloatStateOf(0f) }
            // Create a string description of the action for screen readers
            val selectOption = stringResource(R.string.cd_select_option)

            // fillMaxHeight followed by aspectRatio(0.9f) derives the width from the height, so a
            // card 100dp tall is 90dp wide. The row must therefore get a bounded height from its
            // caller. The padding comes before onGloballyPositioned, so the recorded x is the
            // card's edge 2dp inside its slot. The x is taken against the row's visible start,
            // so it moves with the scroll, and xIndex is rewritten as the row scrolls.
            Card(
                modifier = Modifier
                    .padding(2.dp)
                    .fillMaxHeight()
                    .onGloballyPositioned { layoutCoordinates ->
                        // Find the x position of the element
                        xIndex.floatValue = layoutCoordinates.positionInParent().x - scrollState.value
                    }
                    .aspectRatio(0.9f)
                    .semantics(mergeDescendants = false) {
                        // Gives the click action a spoken label; no action is passed here, so
                        // selection still happens only through the Card's onClick.
                        onClick(label = selectOption, action = null)
                    },
                shape = RoundedCornerShape(6.dp),
                backgroundColor = containerColor,
                border = BorderStroke(2.dp, borderColor),
                onClick = {
                    selectedOption.value = item.id
                },
            ) {
                // When this item becomes selected,
                // scroll the state of the row to the selected item
                if (selectedOption.value == item.id) {
                    // Keyed on Unit, the effect starts when this card enters the selected branch
                    // and is cancelled when the card is no longer selected and leaves it;
                    // selecting the card again starts a new run, so each new selection scrolls
                    // once.
                    LaunchedEffect(Unit) {
                        // This card's own xIndex is handed over, so the effect waits on the
                        // position written by this card's onGloballyPositioned callback.
                        largeCardScrollSelectorEffect(
                            scrollState = scrollState,
                            selectedItemPositionIndex = xIndex,
                        )
                    }
                }
                // Render the box that will display the text
                Box(
                    // Fill the size of the parent and set the contents to center
                    modifier = Modifier
                        .fillMaxSize()
                        .semantics(
                            mergeDescendants = false,
                            properties = { largeCardScrollSelectorProperties(item) },
                        ),
                ) {
                    // The text of the selectable item
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center),
                        text = item.displayText,
                        color = textColor,
                        style = cyvitecTypography.h2,
                    )
                }
            }
        }
        // Ending offset
        Spacer(modifier = Modifier.width(16.dp))
    }
}

@LightAndDarkPreviews
@Composable
fun LargeCardScrollSelectorPreview() {
    CyvitecThemePreview {
        // The 120dp frame bounds the row's height; each card loses 2dp of padding at the top and
        // bottom, so it is 116dp tall and, with aspectRatio(0.9f), about 104dp wide.
        BarHeadingContent {
            // The selected id "3" makes the third card, "30 Meals", start selected, so its effect
            // scrolls it to the row's start once it has a position.
            LargeCardScrollSelector(
                options = listOf(
                    SimpleSelectorItem("1", "10 Meals"),
                    SimpleSelectorItem("2", "20 Meals"),
                    SimpleSelectorItem("3", "30 Meals"),
                    SimpleSelectorItem("4", "40 Meals"),
                    SimpleSelectorItem("5", "50 Meals"),
                ),
                selectedOption = remember { mutableStateOf("3") },
            )
        }
    }
}

/**
 * Shows one description and amount pair, with the description on the left and the amount pushed to
 * the right by SpaceBetween. The amount is read from value.value during composition, so a caller
 * that writes a new string into the same state sees the row redrawn with it.
 */
@Composable
fun PriceLineItem(
    modifier: Modifier = Modifier,
    description: String = "",
    value: MutableState<String> = mutableStateOf(""),
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics(
                mergeDescendants = true,
                properties = { priceLineItemProperties() },
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = description,
            color = grey9(),
            style = cyvitecTypography.caption,
        )
        Text(
            text = value.value,
            color = grey9(),
            style = cyvitecTypography.caption,
        )
    }
}

@LightAndDarkPreviews
@Composable
fun PriceLineItemPreview() {
    CyvitecThemePreview {
        PriceLineItem(
            description = stringResource(id = R.string.meal_cost),
            value = remember { mutableStateOf("$13.99") },
        )
    }
}

/**
 * Stacks the per-meal and shipping rows, each followed by a divider padded 16dp on every side,
 * then a total row in h5 type. The three amounts are the caller's states passed straight through;
 * only the labels come from string resources.
 */
@Composable
fun PriceSection(
    pricePerMeal: MutableState<String> = mutableStateOf(""),
    shipping: MutableState<String> = mutableStateOf(""),
    total: MutableState<String> = mutableStateOf(""),
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PriceLineItem(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            description = stringResource(id = R.string.meal_cost),
            value = pricePerMeal,
        )
        Divider(
            modifier = Modifier.padding(16.dp),
        )
        PriceLineItem(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            description = stringResource(id = R.string.shipping),
            value = shipping,
        )
        Divider(
            modifier = Modifier.padding(16.dp),
        )
        // The total row is built inline rather than with PriceLineItem so that it can use the
        // larger h5 style and be marked as a heading.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .semantics(
                    mergeDescendants = true,
                    properties = { priceSectionProperties() },
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(id = R.string.total),
                style = cyvitecTypography.h5,
            )
            Text(
                text = total.value,
                style = cyvitecTypography.h5,
            )
        }
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun PriceSectionPreview() {
    CyvitecThemePreview {
        PriceSection(
            pricePerMeal = remember { mutableStateOf("$15.99") },
            shipping = remember { mutableStateOf("Free") },
            total = remember { mutableStateOf("$273.45") },
        )
    }
}

/**
 * Each option reads as one button.
 */
private fun SemanticsPropertyReceiver.itemSelectorProperties() {
    role = Role.Button
}

/**
 * The card's text is its label.
 */
private fun SemanticsPropertyReceiver.largeCardScrollSelectorProperties(item: SelectorItem) {
    contentDescription = item.displayText
}

/**
 * A price row is read as one group: description then amount.
 */
private fun SemanticsPropertyReceiver.priceLineItemProperties() {
    isTraversalGroup = true
}

/**
 * The total row is a heading, so screen readers can jump to it.
 */
private fun SemanticsPropertyReceiver.priceSectionProperties() {
    heading()
}

/**
 * Waits for the selected card's first layout (its x is 0f until then; no card sits at 0 because
 * of the leading spacer), then scrolls the row so the card starts at the row's start.
 */
suspend fun largeCardScrollSelectorEffect(
    scrollState: ScrollState,
    selectedItemPositionIndex: MutableFloatState,
) {
    // snapshotFlow emits the current value and then each change; first suspends until a value is
    // non-zero and then stops collecting, so later layout updates do not cause more scrolling from
    // this call.
    val x = snapshotFlow { selectedItemPositionIndex.floatValue }.first { it != 0f }
    // The recorded x is relative to the visible start, so adding it to the current offset gives
    // the target: with the row scrolled to 200px and the card at x = 150px, the row animates to
    // 350px; a card left of the visible start has a negative x and scrolls the row back.
    scrollState.animateScrollTo(scrollState.value + x.roundToInt())
}

/**
 * Preview frame giving the selector the bounded height it needs.
 */
@Composable
private fun BarHeadingContent(content: @Composable () -> Unit) {
    // fillMaxWidth with a fixed 120dp height gives the content the bounded height that
    // LargeCardScrollSelector's cards need for fillMaxHeight.
    Box(modifier = Modifier.fillMaxWidth().height(120.dp)) {
        content()
    }
}

@Preview(showBackground = true)
@Composable
private fun ItemSelectorPreview1() {
    // The selected id "3" matches no option, so this preview shows the lone "Test 1" option
    // unhighlighted.
    val selected = remember { mutableStateOf<String>("3") }
    ItemSelector(
        modifier = Modifier,
        options = listOf(
            SimpleSelectorItem(
                id = "1",
                displayText = "Test 1"
            )
        ),
        selectedOption = selected
    )
}

@Preview(showBackground = true)
@Composable
private fun ItemSelectorPreview2() {
    // The selected id "1" highlights the first of two options, each half the row's width.
    val selected = remember { mutableStateOf<String>("1") }
    ItemSelector(
        modifier = Modifier,
        options = listOf(
            SimpleSelectorItem(
                id = "1",
                displayText = "Test 1"
            ),
            SimpleSelectorItem(
                id = "2",
                displayText = "Test 2"
            )
        ),
        selectedOption = selected
    )
}

@Preview(showBackground = true)
@Composable
private fun PriceLineItemPreview1() {
    // The description carries its own trailing colon and space, because the row adds no separator
    // between the two texts.
    PriceLineItem(
        value = mutableStateOf("Test"),
        description = "Something: "
    )
}

@Preview(showBackground = true)
@Composable
private fun PriceSectionPreview1() {
    // The per-meal value is a free-form string; PriceSection only displays what it is given and
    // computes nothing.
    PriceSection(
        pricePerMeal = mutableStateOf("4 x $3.99"),
        shipping = mutableStateOf("Free"),
        total = mutableStateOf("$200")
    )
}
