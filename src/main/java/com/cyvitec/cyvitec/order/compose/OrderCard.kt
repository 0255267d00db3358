/*
 * Renders meal cards for the ordering screen with Compose, in two layouts: a swap layout that
 * shows one of several meals chosen by a shared selection, and a single-meal layout. Both layouts
 * wrap their content in ripple-free Surfaces whose taps go to OrderCallbacks.mealTapped with the
 * shown meal's id. The plus and minus controls call addMeal and removeMeal with that same id.
 * MealImageAndStepper stacks the banner, stepper, picture and sold-out overlay by zIndex. The
 * count and sold-out flag are State values read during composition, so changing them redraws the
 * card.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.NoRippleInteractionSource
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.models.menucomponents.ImageFlair
import com.cyvitec.cyvitec.order.helpers.FakeCallbacks
import com.cyvitec.cyvitec.order.helpers.OrderCallbacks

/**
 * Banner passed as topBannerTag by the sample card and by both image previews.
 */
val previewBannerTag = ImageFlair("Test Banner Tag", null)

/**
 * Shows the card whose mealId equals selectedMeal.value. For example, with cards 1 and 2 and
 * selection 3, card 1 is shown. cards must not be empty, because first() throws
 * NoSuchElementException when there is nothing to fall back to.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwapMealUi(
    cards: List<MealUiDisplayData>,
    callbacks: OrderCallbacks,
    selectedMeal: MutableState<Int>,
    mealSwapData: List<MealSwapData>,
) {
    CyvitecTheme {
        // Falls back to the first card when the selected meal is not among the cards
        val mealData = cards.find { it.mealId == selectedMeal.value } ?: cards.first()
        // The swap buttons sit between two separate Surfaces, so a tap on them never reaches
        // mealTapped. Only the picture and the title area open the meal.
        Column (Modifier.padding(horizontal = 16.dp, vertical = 0.dp)) {
            // Reading selectedMeal.value above makes a new selection recompose the card, which
            // rebinds both click handlers to the new meal.
            Surface(
                onClick = { onSwapClick(callbacks, mealData) },
                modifier = Modifier.background(Color.Transparent),
                interactionSource = NoRippleInteractionSource()
            ) {
                SwapMealContent(mealData, callbacks)
            }
            // Receives the MutableState itself rather than its value, so the buttons and this card
            // share one selection.
            MealSwapButtons(
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                meals = mealSwapData,
                selectedMealId = selectedMeal,
            )
            Surface(
                onClick = { onSwapCardClick(callbacks, mealData) },
                modifier = Modifier.background(Color.Transparent),
                interactionSource = NoRippleInteractionSource()
            ) {
                SwapCardContent(mealData)
            }
        }
    }
}

/**
 * Same picture-and-title card as the swap layout, without swap buttons. The whole card is one tap
 * target that opens the meal.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SingleMealUi(
    mealCardData: MealUiDisplayData,
    callbacks: OrderCallbacks
) {
    CyvitecTheme {
        val mealId = mealCardData.mealId
        Surface(
            onClick = { singleMealClick(callbacks, mealId) },
            modifier = Modifier
                .background(Color.Transparent)
                .padding(horizontal = 16.dp),
            interactionSource = NoRippleInteractionSource()
        ) {
            SingleMealContent(mealCardData, callbacks, mealId)
        }
    }
}

// A tap on a meal's picture or text opens the meal.
private fun onSwapClick(callbacks: OrderCallbacks, meal: MealUiDisplayData) = callbacks.mealTapped(meal.mealId)

/**
 * The title area of the swap layout reports the same meal id as the picture above it.
 */
private fun onSwapCardClick(callbacks: OrderCallbacks, meal: MealUiDisplayData) = callbacks.mealTapped(meal.mealId)

private fun singleMealClick(callbacks: OrderCallbacks, mealId: Int) = callbacks.mealTapped(mealId)

/**
 * The picture of the chosen meal of a pair, with its stepper.
 */
@Composable
private fun SwapMealContent(meal: MealUiDisplayData, callbacks: OrderCallbacks) {
    // The closures capture meal.mealId, so the stepper always changes the meal currently shown.
    // Reading .value here subscribes this content to count and sold-out changes.
    MealImageAndStepper(
        topBannerTag = meal.topBannerTag,
        isSoldOut = meal.isSoldOut.value,
        imageUrl = meal.image,
        hideStepper = meal.hideStepper,
        count = meal.count.value,
        add = { callbacks.addMeal(meal.mealId) },
        remove = { callbacks.removeMeal(meal.mealId) },
    )
}

/**
 * The title and tags of the chosen meal of a pair.
 */
@Composable
private fun SwapCardContent(meal: MealUiDisplayData) {
    MealTitleAndTags(meal)
}

/**
 * Stacks the picture over the title in one column. Callers pass mealCardData.mealId as mealId, so
 * the stepper and the card act on one meal.
 */
@Composable
private fun SingleMealContent(mealCardData: MealUiDisplayData, callbacks: OrderCallbacks, mealId: Int) {
    Column {
        MealImageAndStepper(
            topBannerTag = mealCardData.topBannerTag,
            isSoldOut = mealCardData.isSoldOut.value,
            imageUrl = mealCardData.image,
            hideStepper = mealCardData.hideStepper,
            count = mealCardData.count.value,
            add = { callbacks.addMeal(mealId) },
            remove = { callbacks.removeMeal(mealId) },
        )
        MealTitleAndTags(mealCardData)
    }
}

/**
 * Each optional row is skipped when its text is blank or its list is empty. For example, a
 * surcharge of "+$2.99" shows above the title, but a surcharge of "  " does not. With
 * isCustomizeable set, the plain title is replaced by CustomizeItTitle.
 */
@Composable
fun MealTitleAndTags(
    mealCardData: MealUiDisplayData,
    isCustomizeable: Boolean = false
) {
    Column {
        if (mealCardData.surcharge.isNotBlank()) {
            Text(
                text = mealCardData.surcharge,
                modifier = Modifier.padding(top = 8.dp),
                style = cyvitecTypography.subtitle2,
            )
        }
        if (isCustomizeable) {
            CustomizeItTitle(
                modifier = Modifier.padding(top = 8.dp),
                title = mealCardData.title
            )
        } else {
            Text(
                text = mealCardData.title,
                modifier = Modifier.padding(top = 8.dp),
                style = cyvitecTypography.h2,
            )
        }
        if (mealCardData.subtitle.isNotBlank()) {
            Text(
                text = mealCardData.subtitle,
                modifier = Modifier.padding(top = 8.dp),
                style = cyvitecTypography.body1,
            )
        }
        val tags = mealCardData.tags
        // Tags get 24dp of top space, more than the 8dp between the text rows, to set them apart
        // from the text.
        if (tags.isNotEmpty()) {
            TagCollection(
                tags = tags,
                modifier = Modifier.padding(top = 24.dp, bottom = 8.dp)
            )
        }
    }
}

/**
 * Layer order from bottom to top is picture 1, banner 2, stepper 3, sold-out overlay 4. A sold-out
 * meal shows only the picture under the overlay, and hideStepper removes just the stepper. For
 * example, isSoldOut=false with hideStepper=true shows the banner and the picture.
 */
@Composable
fun MealImageAndStepper(
    topBannerTag: ImageFlair?,
    isSoldOut: Boolean,
    imageUrl: String,
    hideStepper: Boolean,
    count: Int,
    add: () -> Unit,
    remove: () -> Unit,
    enableStepper: Boolean = true,
) {
    // The Box takes its size from the picture. The overlay uses matchParentSize, so it covers that
    // size without changing it.
    Box(modifier = Modifier) {
        // JumboCapsuleHolder gets the nullable topBannerTag as it is, and is composed whenever the
        // meal is not sold out.
        if (!isSoldOut)  {
            JumboCapsuleHolder(Modifier
                .zIndex(2f)
                .padding(8.dp), topBannerTag
            )
        }
        if (!isSoldOut && !hideStepper) {
            // enableStepper is passed on positionally. The stepper can be shown but disabled,
            // which differs from hideStepper, which removes it.
            Stepper(
                modifier = Modifier
                    .zIndex(3f)
                    .padding(end = 16.dp, bottom = 20.dp)
                    .align(Alignment.BottomEnd),
                count,
                add,
                remove,
                enableStepper
            )
        }
        val context = LocalContext.current
        // The same Crop scale goes to the painter and to the Image, so loading and drawing agree.
        // aspectRatio 1.25 makes a 300dp wide picture 240dp high, and its 8dp corners match the
        // overlay's shape.
        Image(
            painter = rememberAsyncImagePainter(
                imageUrl,
                Coil.imageLoader(context),
                contentScale = ContentScale.Crop,
            ),
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(1.25f)
                .zIndex(1f)
                .clip(shape = RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        if (isSoldOut) {
            SoldOutBox(Modifier
                .zIndex(4f)
                .matchParentSize()
            )
        }
    }
}

/**
 * A tinted box with the same 8dp corners as the picture and white centered text. The style
 * parameter lets callers change the text size.
 */
@Composable
fun SoldOutBox(modifier: Modifier = Modifier, style: TextStyle = cyvitecTypography.h1) {
    // The black_30 color resource tints the picture beneath while leaving it visible.
    Box(modifier = modifier.background(colorResource(R.color.black_30), shape = RoundedCornerShape(8.dp))) {
        val a11yLabel = stringResource(R.string.sold_out_title)
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .semantics(mergeDescendants = false) {
                    // Screen readers hear the sold_out_title string instead of the visible
                    // sold_out text.
                    contentDescription = a11yLabel
                },
            text = stringResource(R.string.sold_out),
            color = Color.White,
            style = style,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Rebuilds the single-meal layout with an empty onClick and FakeCallbacks, inside
 * CyvitecThemePreview instead of CyvitecTheme.
 */
@OptIn(ExperimentalMaterialApi::class)
@LightAndDarkPreviews
@Composable
fun OrderCardPreviewWithSelections() {
    CyvitecThemePreview {
        Column (Modifier.padding(horizontal = 16.dp, vertical = 0.dp)) {
            Surface(
                onClick = {},
                modifier = Modifier.background(Color.Transparent),
                interactionSource = NoRippleInteractionSource()
            ) {
                SingleMealContent(
                    mealCardData = mealCardData,
                    callbacks = FakeCallbacks,
                    mealId = mealCardData.mealId,
                )
            }
        }
    }
}

/**
 * Sample meal card for the previews.
 */
private val mealCardData = MealUiDisplayData(
    mealId = 1,
    title = "Pork Chop",
    subtitle = "with roasted vegetables",
    tags = emptyList(),
    surcharge = "+$2.99",
    topBannerTag = previewBannerTag,
    image = "",
    hideStepper = false,
    isSoldOut = mutableStateOf(false),
    count = mutableStateOf(1),
)

/**
 * A meal that is not sold out, with count 0, so the banner, stepper and picture all appear.
 */
@LightAndDarkPreviews
@Composable
fun MealImageAndStepperPreview() {
    CyvitecThemePreview {
        MealImageAndStepper(
            topBannerTag = previewBannerTag,
            isSoldOut = false,
            imageUrl = "",
            hideStepper = false,
            count = 0,
            add = {},
            remove = {}
        )
    }
}

/**
 * A sold-out meal, so only the picture and the overlay appear, even though hideStepper is false.
 */
@LightAndDarkPreviews
@Composable
fun MealImageAndStepperPreviewSoldOut() {
    CyvitecThemePreview {
        MealImageAndStepper(
            topBannerTag = previewBannerTag,
            isSoldOut = true,
            imageUrl = "",
            hideStepper = false,
            count = 0,
            add = {},
            remove = {}
        )
    }
}
