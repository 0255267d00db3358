/*
 * Renders a meal card whose header images and titles cycle on a timer or through arrow taps, and
 * which expands into a list of meal option rows. ProteinChoiceUi holds the current header index
 * and the auto-scroll flag. It passes the index value to ScrollingImages and ScrollingTitles so
 * both fade to the same header, and passes the mutable states to ImageScrollingButtons, which stop
 * the timer when tapped. ChooseProteinButton sets proteinChoiceItem.isExpanded to true, which
 * makes the image wider, hides the arrows and the button, and reveals ProteinChoiceOptions. Each
 * option row reports taps, additions and removals through OrderCallbacks using the option's
 * mealId.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.noElevationFab
import com.cyvitec.cyvitec.core.compose.theme.grey2
import com.cyvitec.cyvitec.core.compose.theme.grey8
import com.cyvitec.cyvitec.core.compose.theme.cyvitecBlack
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.order.helpers.OrderCallbacks
import com.cyvitec.cyvitec.order.util.ProteinChoiceOption
import com.cyvitec.cyvitec.order.util.ProteinSwapHeader
import com.cyvitec.cyvitec.order.util.allProteinChoiceSoldOut
import kotlinx.coroutines.delay

/**
 * Sample option with an empty surcharge, so ProteinChoiceOptionUi skips the surcharge caption, and
 * a count of 1, which is passed to the stepper.
 */
val fakeProteinOption = ProteinChoiceOption(
    subtitle = "With something",
    surcharge = "",
    tags = emptyList(),
    image = "",
    mealId = 1,
    sortOrder = 0,
    hideStepper = false,
    count = mutableIntStateOf(1),
    soldOut = mutableStateOf(false)
)

/**
 * Same as fakeProteinOption except for a "+$1.00" surcharge, which shows as a grey caption above
 * the subtitle, and a count of 0.
 */
val fakeProteinOptionSurcharge = ProteinChoiceOption(
    subtitle = "With something",
    surcharge = "+$1.00",
    tags = emptyList(),
    image = "",
    mealId = 1,
    sortOrder = 0,
    hideStepper = false,
    count = mutableIntStateOf(0),
    soldOut = mutableStateOf(false)
)

/**
 * Same as fakeProteinOptionSurcharge but with soldOut set to true, so its row shows the SoldOutBox
 * overlay and no stepper.
 */
val fakeProteinOptionSoldOut = ProteinChoiceOption(
    subtitle = "With something",
    surcharge = "+$1.00",
    tags = emptyList(),
    image = "",
    mealId = 1,
    sortOrder = 0,
    hideStepper = false,
    count = mutableIntStateOf(0),
    soldOut = mutableStateOf(true)
)

@Composable
fun ProteinChoiceUi(
    proteinChoiceItem: ProteinChoiceData,
    callbacks: OrderCallbacks
) {
    // The ratio is width over height, so on a 360dp-wide screen the expanded image is 180dp tall
    // and the collapsed image is a 360dp square.
    val aspectRatio = if (proteinChoiceItem.isExpanded.value) 2f else 1f

    // see if all options are SoldOut
    val allSoldOut = proteinChoiceItem.allProteinChoiceSoldOut

    // index for scrolling images
    val currentIndex = remember { mutableIntStateOf(0) }
    // ImageScrollingButtons sets this flag to false on any arrow tap, and that permanently ends
    // the timer loop below.
    val autoScrollEnabled = remember { mutableStateOf(true) }

    // The constant key starts the effect once when the composable enters composition and never
    // restarts it, so the header count is read only once here.
    LaunchedEffect(true) {
        val size = proteinChoiceItem.headerData.size
        // nothing to cycle through; avoid spinning without suspending
        if (size == 0) return@LaunchedEffect
        // Trace with 3 headers: the index is set to 0, then waits 2.5s, then 1, waits, then 2,
        // waits, and the outer loop starts again at 0.
        while (autoScrollEnabled.value) {
            repeat(size) {
                // This check runs before each write, so once a tap clears the flag, the loop
                // cannot overwrite the tapped index when the current delay ends. The remaining
                // iterations skip, and then the while condition ends the loop.
                if (!autoScrollEnabled.value) return@repeat
                currentIndex.intValue = it
                delay(2500)
            }
        }
    }

    Column(
        modifier = Modifier
            .background(grey2())
    ) {
        // Layers are stacked by zIndex: the images at 0, the badge or sold-out overlay at 1, and
        // the choose button at 2 (set inside ChooseProteinButton).
        Box {
            ScrollingImages(
                currentIndex.intValue,
                Modifier
                    .fillMaxWidth()
                    .zIndex(0f)
                    .aspectRatio(aspectRatio),
                proteinChoiceItem.headerData
            )
            // When every option is sold out, the arrows, badge and choose button are all hidden
            // and SoldOutBox covers the whole image area. The titles below still cycle.
            if (!allSoldOut) {
                if (!proteinChoiceItem.isExpanded.value) {
                    // image scrolling buttons
                    ImageScrollingButtons(
                        modifier = Modifier
                            .padding(start = 16.dp, bottom = 16.dp)
                            .align(Alignment.BottomStart),
                        proteinChoiceItem,
                        autoScrollEnabled,
                        currentIndex
                    )
                }
                // customize-it badge
                JumboCapsule(
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(16.dp)
                        .zIndex(1f),
                    stringResource(R.string.customize_tag),
                    "https://cdn.dev.example/customize-it/icons/customize_it_tag.png"
                )
            } else {
                // sold out box
                SoldOutBox(Modifier
                    .matchParentSize()
                    .zIndex(1f))
            }
            // choose protein button
            if (!proteinChoiceItem.isExpanded.value && !allSoldOut) {
                // Shown only while collapsed and not sold out; tapping it expands the card and so
                // removes the button itself.
                ChooseProteinButton(
                    Modifier.align(Alignment.BottomEnd),
                    proteinChoiceItem
                )
            }
        }

        // Scrolling Titles
        ScrollingTitles(currentIndex.intValue, proteinChoiceItem.headerData)
        // The options list is composed only while isExpanded is true, and it animates in and out.
        // buttonTitle is reused as the list's section heading.
        Spacer(Modifier.height(16.dp))
        // Options
        AnimatedVisibility(visible = proteinChoiceItem.isExpanded.value) {
            ProteinChoiceOptions(
                proteinChoiceItem.buttonTitle,
                proteinChoiceItem.options,
                callbacks
            )
        }
    }
}

@Composable
fun ImageScrollingButtons(
    modifier: Modifier,
    proteinChoiceItem: ProteinChoiceData,
    autoScrollEnabled: MutableState<Boolean>,
    currentIndex: MutableState<Int>
) {
    // With 3 headers, maxIndex is 2, and both arrows wrap: left from 0 gives -1, which becomes 2,
    // and right from 2 gives 3, which becomes 0. Each tap also logs an analytics event with the
    // meal and term ids before it changes the index.
    val maxIndex = proteinChoiceItem.headerData.size - 1
    Row(
        modifier = modifier
    ) {
        //left button
        FloatingActionButton(
            onClick = {
                logFs(
                    AnalyticEvent.DidTapCustomizeItArrowLeft(
                        proteinChoiceItem.analyticData.mealId,
                        proteinChoiceItem.analyticData.termId
                    )
                )
                autoScrollEnabled.value = false
                val newIndex = currentIndex.value - 1
                currentIndex.value = if (newIndex >= 0) newIndex else maxIndex
            },
            backgroundColor = Color.White,
            contentColor = cyvitecBlack,
            elevation = noElevationFab()
        ) {
            // The auto-mirrored arrow icons flip in right-to-left layouts, so the arrow that steps
            // the index back still points toward the start edge.
            val icon = rememberVectorPainter(image = Icons.AutoMirrored.Filled.ArrowBack)
            Icon(icon, "left scroll button")
        }

        Spacer(Modifier.width(8.dp))

        // right button
        FloatingActionButton(
            onClick = {
                logFs(
                    AnalyticEvent.DidTapCustomizeItArrowRight(
                        proteinChoiceItem.analyticData.mealId,
                        proteinChoiceItem.analyticData.termId
                    )
                )
                autoScrollEnabled.value = false
                val newIndex = currentIndex.value + 1
                currentIndex.value = if (newIndex > maxIndex) 0 else newIndex
            },
            backgroundColor = Color.White,
            contentColor = cyvitecBlack,
            elevation = noElevationFab()
        ) {
            val icon = rememberVectorPainter(image = Icons.AutoMirrored.Filled.ArrowForward)
            Icon(icon, "right scroll button")

        }
    }
}

@Composable
fun ChooseProteinButton(modifier: Modifier = Modifier, proteinChoiceItem: ProteinChoiceData) {
    // The same title later heads the expanded options list in ProteinChoiceOptions.
    val title = proteinChoiceItem.buttonTitle

    // zIndex 2f keeps the pill above the images and the badge inside the parent Box. The click
    // logs the expand event first, then flips isExpanded, which recomposes ProteinChoiceUi into
    // its expanded layout.
    Orange2PillButton(
        modifier
            .padding(16.dp)
            .largePillButton()
            .zIndex(2f),
        text = title,
        onClick = {
            logFs(
                AnalyticEvent.DidExpandCustomizeIt(
                    proteinChoiceItem.analyticData.mealId,
                    proteinChoiceItem.analyticData.termId
                )
            )
            proteinChoiceItem.isExpanded.value = true
        }
    )
}

@LightAndDarkPreviews
@Composable
fun ProteinChoicePreview() {
    CyvitecThemePreview {
    }
}

@Composable
fun ScrollingImages(
    currentIndex: Int,
    modifier: Modifier = Modifier,
    items: List<ProteinSwapHeader>
) {
    // An empty list renders nothing, which avoids indexing into items. Otherwise the caller must
    // keep currentIndex within the bounds of items.
    if (items.isNotEmpty()) {
        // Each change of the index cross-fades from the old image to the new one. Images load
        // asynchronously through the app-wide Coil loader taken from the current context, cropped
        // to fill the modifier's aspect ratio.
        AnimatedContent(
            currentIndex,
            transitionSpec = { fadeIn() togetherWith fadeOut() }
        ) { index ->
            val painter = rememberAsyncImagePainter(
                model = items[index].image,
                imageLoader = Coil.imageLoader(LocalContext.current),
                contentScale = ContentScale.Crop
            )

            Image(
                painter = painter,
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
fun ScrollingTitles(
    currentIndex: Int,
    items: List<ProteinSwapHeader>
) {
    if (items.isNotEmpty()) {
        // This uses the same index and the same fade as ScrollingImages, so the title changes in
        // step with the image above it.
        AnimatedContent(targetState = currentIndex, transitionSpec = { fadeIn() togetherWith fadeOut() }) { index ->
            val header = items[index]
            Column{
                CustomizeItTitle(
                    Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
                    header.title
                )
                // An empty subtitle omits the text and its 8dp top padding, so the column shrinks
                // to just the title.
                if (header.subtitle.isNotEmpty()) {
                    Text(
                        header.subtitle,
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 8.dp
                        ),
                        style = cyvitecTypography.body1
                    )
                }
            }
        }
    }
}

@Composable
fun ScrollingImagesPreview() {
}

/**
 * Lays out, under a divider and heading, one ProteinChoiceOptionUi per option in list order, with
 * no sorting applied here.
 */
@Composable
fun ProteinChoiceOptions(
    sectionTitle: String,
    options: List<ProteinChoiceOption>,
    callbacks: OrderCallbacks
) {
    Column(modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
    ) {
        Spacer(Modifier.height(16.dp))
        Divider()
        Text(
            sectionTitle,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = cyvitecTypography.h4
        )
        // Each option gets 12dp above and below it, so neighbouring rows sit 24dp apart while the
        // first and last rows have only 12dp of inner space.
        options.forEach { option ->
            Spacer(Modifier.height(12.dp))
            ProteinChoiceOptionUi(option, callbacks)
            Spacer(Modifier.height(12.dp))
        }
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
@LightAndDarkPreviews
fun ProteinChoiceOptionsPreview() {
    CyvitecThemePreview {
    }
}

@Composable
fun ProteinChoiceOptionUi(
    option: ProteinChoiceOption,
    callbacks: OrderCallbacks
) {
    // The context supplies the app's Coil image loader for the option thumbnail.
    val context = LocalContext.current

    val painter = rememberAsyncImagePainter(
        model = option.image,
        imageLoader = Coil.imageLoader(context),
        contentScale = ContentScale.Crop
    )

    // A tap anywhere on the row opens the meal through mealTapped. The stepper's two lambdas
    // instead report an addition or a removal for the same mealId.
    Row(modifier = Modifier.clickable { callbacks.mealTapped(option.mealId) }) {
        // The thumbnail takes 45% of the row width and stays square, so its height also sets the
        // height of the sold-out overlay and the stepper area.
        Box(modifier = Modifier.fillMaxWidth(0.45f)) {

            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )

            // stepper - only show if:
            //  - hide stepper is false
            //  - item isn't SoldOut
            if (!option.soldOut.value && !option.hideStepper) {
                // The count shown comes from the option's state. The first lambda calls addMeal
                // and the second calls removeMeal; neither changes count here, so the display
                // updates only when the caller changes option.count.
                Stepper(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 8.dp, end = 8.dp),
                    count = option.count.value,
                    {
                        callbacks.addMeal(option.mealId)
                    },
                    {
                        callbacks.removeMeal(option.mealId)
                    }
                )
            }

            // overlay sold out if base meal sold out
            if (option.soldOut.value) {
                // matchParentSize makes the overlay cover only the thumbnail Box, leaving the text
                // column visible.
                SoldOutBox(Modifier
                    .zIndex(1f)
                    .matchParentSize())
            }
        }
        Spacer(Modifier.width(12.dp))

        // The text column sits at the bottom of the row, so its last line lines up with the bottom
        // edge of the thumbnail.
        Column(modifier = Modifier.align(Alignment.Bottom)) {
            // An empty surcharge, such as the one in fakeProteinOption, hides the caption
            // entirely.
            if (option.surcharge.isNotEmpty()) {
                Text(
                    option.surcharge,
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = grey8(),
                    style = cyvitecTypography.caption
                )
            }
            Text(
                option.subtitle,
                style = cyvitecTypography.body1
            )
            // Tags are placed below the subtitle with an 8dp gap.
            MultiLineTagCollection(
                option.tags,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}

@Composable
@LightAndDarkPreviews
fun ItemPreivew() {
    CyvitecThemePreview {
    }
}
