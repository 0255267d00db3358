/*
 * Renders one meal card: the main meal with image, stepper, title and tags, plus an optional side
 * extra with a checkbox. MealWithExtras gives each main meal id its own MealWithExtrasViewModel
 * and initialises it from the order item. It then collects the view model's state flows and passes
 * the values down to the child composables. Taps on the card or on the side row go to
 * OrderCallbacks.mealTapped with the main or side id. Stepper and checkbox actions go through the
 * callbacks and the view model, which feeds back the flags that drive the checkbox state, the
 * greyed styles and the two dialogs.
 */
package com.cyvitec.cyvitec.order.compose

import android.content.Context

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.Coil
import coil.compose.rememberAsyncImagePainter

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.AlertDialogComponent
import com.cyvitec.cyvitec.core.compose.NoRippleInteractionSource
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.grey8
import com.cyvitec.cyvitec.core.compose.theme.cyvitecGrey7
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall
import com.cyvitec.cyvitec.order.helpers.OrderCallbacks
import com.cyvitec.cyvitec.order.menu.MealWithExtrasViewModel
import com.cyvitec.cyvitec.order.util.OrderItem
import com.cyvitec.cyvitec.order.util.SideExtraMeal

/**
 * Needs the opt-in because the clickable Surface overload with onClick is experimental in
 * Material. The default view model is keyed by the main meal id, so a main meal id of 42 gives the
 * key "meal-42". Each card in a list then gets its own instance instead of all cards sharing one
 * keyed only by class.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MealWithExtras(
    mealExtra: OrderItem.MealWithExtra,
    callbacks: OrderCallbacks,
    model: MealWithExtrasViewModel = viewModel(key = "meal-${mealExtra.meals.mainMeal.mealId}")
) {
    CyvitecTheme {
        // Runs when the card enters composition or its meals change, not on every recomposition.
        LaunchedEffect(mealExtra.meals.mainMeal.mealId, mealExtra.meals.mealExtra.mealID, mealExtra.meals.hideMealExtra) {
            // Changing any of the three keys cancels the running effect and calls init again with
            // the new values, so the view model follows the item it is shown for.
            model.init(
                mealExtra.meals.mainMeal.mealId,
                mealExtra.meals.mealExtra.mealID,
                mealExtra.meals.hideMealExtra
            )
        }
        // The stepper's add and remove use this view model id. The surface tap and ExtraMeal use
        // the item's main meal id directly, so the two can differ if the view model changes its
        // current id.
        val mealId by model.currentMealId.collectAsStateWithLifecycle()

        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
        // shows the latest value again on resume.
        val isSoldOut by model.isSoldOut.collectAsStateWithLifecycle()

        val checkboxStatus by model.checkboxStatus.collectAsStateWithLifecycle()

        val count by model.selectedMealCount.collectAsStateWithLifecycle()
        // The same flag enables both the side checkbox logic and the main meal stepper below.
        val enableCheckbox by model.enableCheckbox.collectAsStateWithLifecycle()

        // A tap anywhere on the card that no child handles opens the main meal's details.
        Surface(
            onClick = { callbacks.mealTapped(mealId = mealExtra.meals.mainMeal.mealId) },
            modifier = Modifier
                .background(Color.Transparent)
                .padding(horizontal = 16.dp),
            interactionSource = NoRippleInteractionSource()
        ) {
            Column {
                // The add lambda reads analyticsEventValue.value at click time, not at
                // composition, so it sends whatever value the view model holds when the user taps.
                MealImageAndStepper(
                    topBannerTag = mealExtra.meals.mainMeal.topBannerTag,
                    isSoldOut = isSoldOut,
                    imageUrl = mealExtra.meals.mainMeal.image,
                    hideStepper = mealExtra.meals.mainMeal.hideStepper,
                    count = count,
                    add = { callbacks.addMeal(mealId, model.analyticsEventValue.value) },
                    remove = { callbacks.removeMeal(mealId) },
                    enableStepper = enableCheckbox
                )

                MealTitleAndTags(
                    mealCardData = mealExtra.meals.mainMeal
                )

                // Receives two ids: the main meal id, which is passed on to checkBoxTapped, and
                // sideMealID, which is used only for opening the side meal's details.
                ExtraMeal(
                    sideExtraMeal = mealExtra.meals.mealExtra,
                    mealId = mealExtra.meals.mainMeal.mealId,
                    sideIdMealDetails = mealExtra.sideMealID,
                    checkboxStatus = checkboxStatus,
                    viewModel = model,
                    hideExtraMeal = mealExtra.meals.hideMealExtra,
                    callbacks = callbacks
                )
            }
        }
    }
}

/**
 * Draws the side extra row: a square image, then a divider and MealDetails, which take the
 * remaining width.
 */
@Composable
fun ExtraMeal(
    sideExtraMeal: SideExtraMeal,
    mealId: Int,
    sideIdMealDetails: Int,
    checkboxStatus: Boolean,
    viewModel: MealWithExtrasViewModel,
    hideExtraMeal: Boolean,
    callbacks: OrderCallbacks
) {
    // When the extra is hidden, nothing is composed, so no painter is remembered and no image load
    // starts.
    if (!hideExtraMeal) {
        val image: String? = sideExtraMeal.image
        val context: Context = LocalContext.current
        // The image URL is handed to Coil as is, together with the app-wide image loader taken
        // from the context.
        val painter: Painter = rememberAsyncImagePainter(image, Coil.imageLoader(context))

        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .clickable(
                    onClick = {
                        callbacks.mealTapped(sideIdMealDetails)
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MealImage(painter)

            // The 100.dp height matches MealImage's box, so the divider and the details line up
            // with the image. weight(1f) takes all width left after the image.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(100.dp)
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterVertically)
            ) {
                Divider(modifier = Modifier
                    .padding(start = 8.dp)
                    .fillMaxWidth())
                MealDetails(
                    sideExtraMeal = sideExtraMeal,
                    mainMealId = mealId,
                    checkboxStatus = checkboxStatus,
                    viewModel = viewModel,
                    callbacks
                )
            }
        }
    }
}

/**
 * The image fills the 100.dp box height, and aspectRatio(1f) makes it square, about 100 by 100 dp.
 * ContentScale.Crop trims wider or taller pictures to fit.
 */
@Composable
fun MealImage(painter: Painter) {
    Box(
        modifier = Modifier.height(100.dp)
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxHeight()
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Shows the side title, the surcharge, an optional sold-out label and the checkbox. It also hosts
 * the dialogs that the view model raises after a checkbox tap.
 */
@Composable
fun MealDetails(
    sideExtraMeal: SideExtraMeal,
    mainMealId: Int,
    checkboxStatus: Boolean,
    viewModel: MealWithExtrasViewModel,
    callbacks: OrderCallbacks
) {
    val enableExtraDetails by viewModel.enableExtraDetails.collectAsStateWithLifecycle()
    // The dialog stays shown while this flag is true. Both the button and an outside dismiss call
    // dismissDialog, which is the only path shown here for clearing it.
    if (viewModel.showAddMainMealAlertDialog.value) {
        AlertDialogComponent(
            title = stringResource(R.string.meal_extra_popup_title),
            message = stringResource(R.string.meal_extra_popup_message),
            positiveButton = stringResource(R.string.meal_extra_popup_button_message),
            positiveAction = { viewModel.dismissDialog() },
            onDismissAction = {
                viewModel.dismissDialog()
            }
        )
    }

    // Same pattern for the sold-out dialog, cleared through dismissSoldOutDialog.
    if (viewModel.showSoldOutAlertDialog.value) {
        AlertDialogComponent(
            title = stringResource(R.string.sold_out_title),
            message = stringResource(R.string.sold_out_message),
            positiveButton = stringResource(R.string.ok),
            positiveAction = { viewModel.dismissSoldOutDialog() },
            onDismissAction = {
                viewModel.dismissSoldOutDialog()
            }
        )
    }
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(horizontal = 8.dp)
                .align(Alignment.CenterVertically)
        ) {
            // The title switches between the "with" and "add" wording with the checkbox state.
            // Both strings format the side title into the resource.
            val titleResource = if (checkboxStatus) {
                stringResource(R.string.meal_extra_side_title_with, sideExtraMeal.title)
            } else {
                stringResource(
                    R.string.meal_extra_side_title_add,
                    sideExtraMeal.title
                )
            }

            // Crossfade is keyed on the resolved string, so toggling the checkbox fades between
            // the two titles instead of swapping them at once.
            Crossfade(targetState = titleResource, label = "") { title ->
                val style =
                    if (enableExtraDetails && !sideExtraMeal.soldOut.value) cyvitecTypography.h5 else cyvitecTypography.h5.copy(
                        color = grey8()
                    )

                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = style
                )
            }

            // The surcharge value is formatted into the per-meal label resource.
            val surchargeLabel: String =
                stringResource(R.string.meal_extra_side_surcharge_per_meal, sideExtraMeal.surcharge)
            // The same enabled and not-sold-out rule as the title applies here. The grey is passed
            // as TextStyle.copy's first parameter, which is the color.
            val style =
                if (enableExtraDetails && !sideExtraMeal.soldOut.value) cyvitecTypography.caption else cyvitecTypography.caption.copy(
                    cyvitecGrey7
                )

            Text(
                text = surchargeLabel,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = style
            )

            // The sold-out line is added under the surcharge only while the side's soldOut state
            // is true.
            if (sideExtraMeal.soldOut.value) {
                val soldOutLabel = stringResource(R.string.meal_extra_side_sold_out)

                Text(
                    text = soldOutLabel,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = cyvitecTypography.h5.copy(cyvitecGrey7)
                )
            }
        }

        // The checkbox ignores the new value Compose offers and shows checkboxStatus from the view
        // model. It only flips after the view model updates that state. The sold-out flag is
        // passed along so checkBoxTapped can react to it.
        Checkbox(
            checked = checkboxStatus,
            onCheckedChange = {
                viewModel.checkBoxTapped(
                    mainMealId,
                    sideExtraMeal.mealID,
                    sideExtraMeal.soldOut.value,
                    callbacks
                )
            },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(24.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = cyvitecOrange
            )

        )
    }
}

/**
 * All four previews wrap empty content in the preview theme, so they render no meal card.
 */
@LightAndDarkPreviews
@Composable
fun MealExtrasPreviewNoMeals() {
    CyvitecThemePreview {
    }
}

@LightAndDarkPreviews
@Composable
fun MealExtrasPreviewOneMeal() {
    CyvitecThemePreview {
    }
}

@LightAndDarkPreviews
@Composable
fun MealExtrasPreviewSoldOut() {
    CyvitecThemePreview {
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun MealExtrasPreviewSmall() {
    CyvitecThemePreview {
    }
}
