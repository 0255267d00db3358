/*
 * Renders the order-screen header from the state flows of OrderHeaderViewModel. OrderHeader asks
 * the view model to load for a term and collects three flows. It then builds one ButtonData from
 * the current header state and passes the state and the button to CoachingBarContent, which picks
 * a header composable for each kind of state. The four active-order states share
 * OrderScreenActiveHeader, where the ActiveOrderStatus and the isOrderSummary flag choose the
 * status circle and the pill button style. The extras dialog flag is shared: the plan-bump button
 * passes true to setDisplayExtrasDialogValue, and both dialog actions pass false.
 */
package com.cyvitec.cyvitec.order

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.AlertDialogComponent
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.animation.ryansCurve
import com.cyvitec.cyvitec.core.compose.buttons.GreyPillButtonCompat
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.buttons.WhiteOnGreyPillButton
import com.cyvitec.cyvitec.core.compose.theme.grey8
import com.cyvitec.cyvitec.core.compose.theme.cyvitecGreen
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange2
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.order.home.ui.NoMenuHeader
import com.cyvitec.cyvitec.order.home.ui.NoPlanSignUpHeader
import com.cyvitec.cyvitec.order.home.ui.PausedHeader
import com.cyvitec.cyvitec.order.home.ui.SkippedHeader
import com.cyvitec.cyvitec.order.home.ui.StatusCircle
import com.cyvitec.cyvitec.order.home.ui.StatusDashedCircle

/**
 * Entry point for the header. Callers supply the term and the click callbacks. isOrderSummary
 * switches labels, links and button styles between the order screen and the summary screen.
 */
@Composable
fun OrderHeader(
    termId: Int,
    onClickCallbacks: OrderHeaderOnClickCallbacks,
    isOrderSummary: Boolean = false,
    viewModel: OrderHeaderViewModel = viewModel(),
) {
    Surface {
        // The context is read here because createButtonData is a plain function, not a composable,
        // so it uses context.getString rather than stringResource.
        val context = LocalContext.current
        // load the header once when this is first composed
        LaunchedEffect(Unit) { viewModel.init(termId) }
        val coachingBarState by viewModel.headerState.collectAsStateWithLifecycle()
        val showExtrasDialog by viewModel.displayExtrasDialog.collectAsStateWithLifecycle()
        val orderHeaderExtrasStatus by viewModel.orderHeaderExtrasStatus.collectAsStateWithLifecycle()

        // Built again on every recomposition from the latest collected values, so the button label
        // and action always match the state shown. nextDeliverySize only feeds the plan-bump
        // analytics event.
        val data = createButtonData(
            coachingBarState,
            onClickCallbacks,
            context,
            isOrderSummary,
            orderHeaderExtrasStatus.nextDeliverySize,
            viewModel,
        )
        CoachingBarContent(
            coachingBarState,
            data,
            isOrderSummary,
            onClickCallbacks,
        )
        // Composed after the bar so the dialog can appear over the current header. It draws
        // nothing unless the collected flag is true.
        ShowAddRemoveAlert(
            showExtrasDialog,
            orderHeaderExtrasStatus.addMealsToCompleteBox,
            orderHeaderExtrasStatus.removeMealsToCompleteBox,
            orderHeaderExtrasStatus.nextDeliverySize,
            viewModel,
        )
    }
}

/**
 * Picks the header layout for one OrderHeaderState. For the Skipped and Paused states it uses only
 * the onClick of buttonData. For the active states it passes the whole ButtonData to
 * OrderScreenActiveHeader.
 */
@Composable
fun CoachingBarContent(
    data: OrderHeaderState,
    buttonData: ButtonData,
    isOrderSummary: Boolean,
    onClickCallbacks: OrderHeaderOnClickCallbacks,
) {
    // semantics(true) merges the descendants into one accessibility node.
    Column(
        Modifier
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .semantics(true) {
                // As a traversal group with index -1, screen readers visit this bar before
                // siblings that keep the default index of 0.
                isTraversalGroup = true
                traversalIndex = -1f
            },
    ) {
        // Because contentKey is the state's animation key, the fade runs only when the kind of
        // state changes. A new state of the same kind updates in place without animating. New
        // content fades in over 400 ms while old content fades out from 100 ms to 400 ms, so both
        // fades finish together.
        AnimatedContent(
            targetState = data,
            transitionSpec = {
                fadeIn(
                    animationSpec = tween(
                        durationMillis = 400,
                        delayMillis = 0,
                        easing = ryansCurve,
                    )
                ) togetherWith fadeOut(
                    animationSpec = tween<Float>(
                        durationMillis = 300,
                        delayMillis = 100,
                        easing = ryansCurve
                    )
                )
            },
            label = "coachingBarStateAnimations",
            contentKey = { it.animationKey() },
        ) {
            // Loading draws nothing inside the animated slot, so the bar takes no content height
            // until a real state arrives.
            when (it) {
                is OrderHeaderState.Loading -> {}

                is OrderHeaderState.NoMenu -> NoMenuHeader()
                is OrderHeaderState.Skipped -> SkippedHeader(
                    unskip = buttonData.onClick,
                    coachingBarButtonStyle = true,
                )

                is OrderHeaderState.Inactive -> NoPlanSignUpHeader(
                    redirectFlowStatus = (it).signUp,
                )

                is OrderHeaderState.Paused -> PausedHeader(buttonData.onClick)

                is OrderHeaderState.BoxIsFull -> {
                    OrderScreenActiveHeader(
                        it.countString,
                        it.stateString,
                        it.isMaxSelections,
                        isOrderSummary,
                        buttonData,
                        it.status,
                        onClickCallbacks.activeOrderSummary,
                    )
                }

                is OrderHeaderState.WeekOverWeekPlanBump ->
                    OrderScreenActiveHeader(
                        it.countString,
                        it.stateString,
                        it.isMaxSelections,
                        isOrderSummary,
                        buttonData,
                        it.status,
                        onClickCallbacks.activeOrderSummary,
                    )

                is OrderHeaderState.WeekOverWeekBoxIsFull -> OrderScreenActiveHeader(
                    it.countString,
                    it.stateString,
                    it.isMaxSelections,
                    isOrderSummary,
                    buttonData,
                    it.status,
                    onClickCallbacks.activeOrderSummary,
                )

                is OrderHeaderState.ActiveOrderBoxIsNotFull -> OrderScreenActiveHeader(
                    it.countString,
                    it.stateString,
                    it.isMaxSelections,
                    isOrderSummary,
                    buttonData,
                    it.status,
                    onClickCallbacks.activeOrderSummary,
                )
            }
        }
    }
}

/**
 * Shows the Skipped header with a default ButtonData and default callbacks, with the summary flag
 * on.
 */
@Composable
fun CoachingBarContentPreview() {
    CoachingBarContent(OrderHeaderState.Skipped, ButtonData(), true, OrderHeaderOnClickCallbacks())
}

/**
 * Shows the box-size dialog only while showExtrasDialog is true. The title carries the next
 * delivery size, and the message says how many meals to add or remove.
 */
@Composable
fun ShowAddRemoveAlert(
    showExtrasDialog: Boolean,
    addMeal: Int,
    removeMeal: Int,
    nextDeliverySize: Int,
    viewModel: OrderHeaderViewModel,
) {
    if (showExtrasDialog) {
        val addCount = addMeal
        val removeCount = removeMeal
        val nextPlanSize = nextDeliverySize
        val explanationText =
            if (addCount != removeCount) {
                pluralStringResource(
                    R.plurals.add_or_remove_to_complete_max_plan,
                    removeCount,
                    addCount,
                    removeCount,
                )
            } else {
                pluralStringResource(R.plurals.add_or_remove_to_complete, addCount, addCount)
            }
        // Confirming and dismissing both pass false to setDisplayExtrasDialogValue, the same
        // setter the plan-bump button calls with true.
        AlertDialogComponent(
            title = stringResource(R.string.next_delivery_size_title, nextPlanSize),
            message = explanationText,
            positiveAction = { viewModel.setDisplayExtrasDialogValue(false) },
            onDismissAction = { viewModel.setDisplayExtrasDialogValue(false) },
        )
    }
}

/**
 * Maps each header state to the label, action and accessibility text of the bar's button. This
 * when is an expression with no else, so Kotlin requires a branch for every OrderHeaderState
 * subtype, and adding a state breaks the build until it is handled here.
 */
fun createButtonData(
    headerState: OrderHeaderState,
    callbacks: OrderHeaderOnClickCallbacks,
    context: Context,
    isOrderSummary: Boolean,
    nextPlanSize: Int,
    viewModel: OrderHeaderViewModel,
): ButtonData {
    // Loading, NoMenu and Inactive get a default ButtonData because their headers show no button
    // from it. WeekOverWeekPlanBump logs the next plan size as text and opens the extras dialog
    // rather than calling a callback. WeekOverWeekBoxIsFull shares its label but calls
    // addExtrasAndUpdatePlan.
    return when (headerState) {
        is OrderHeaderState.Loading ->
            ButtonData()

        is OrderHeaderState.NoMenu ->
            ButtonData()

        is OrderHeaderState.Skipped ->
            ButtonData(onClick = callbacks.promptUnSkip)

        is OrderHeaderState.Inactive ->
            ButtonData()

        is OrderHeaderState.Paused ->
            ButtonData(onClick = callbacks.resumePlan)

        is OrderHeaderState.BoxIsFull ->
            ButtonData(
                text = context.getString(
                    if (isOrderSummary) {
                        // On the summary screen a full box finishes with "done". On the order
                        // screen it shows the continue label. Both call completeButton.
                        R.string.done
                    } else {
                        R.string.continue_text
                    },
                ),
                onClick = callbacks.completeButton,
            )

        is OrderHeaderState.WeekOverWeekPlanBump ->
            ButtonData(
                text = context.getString(R.string.update_box_size),
                onClick = {
                    logFs(AnalyticEvent.OrderUpdateBoxSizeDisabledCta(nextPlanSize.toString()))
                    viewModel.setDisplayExtrasDialogValue(true)
                },
            )

        is OrderHeaderState.WeekOverWeekBoxIsFull ->
            ButtonData(
                text = context.getString(R.string.update_box_size),
                onClick = callbacks.addExtrasAndUpdatePlan,
            )

        is OrderHeaderState.ActiveOrderBoxIsNotFull -> {
            // This is the only branch that sets a separate contentDescription for the button.
            ButtonData(
                text = context.getString(R.string.skip_adjust),
                onClick = callbacks.activeShowSkipAdjust,
                contentDescription = context.getString(R.string.cd_skip_adjust),
            )
        }
    }
}

/**
 * Lays out a status circle with the selection count, a pill button on the right, and an animated
 * line of copy below. Off the summary screen it also adds a "view summary" link above.
 */
@Composable
fun OrderScreenActiveHeader(
    selectionCount: String,
    selectionsMadeCopy: String,
    allSelectionsMade: Boolean,
    isOrderSummary: Boolean = false,
    buttonData: ButtonData,
    status: ActiveOrderStatus? = null,
    openOrderSummary: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
    ) {
        Column {
            // The link is left out on the summary screen, which already is the summary.
            if (!isOrderSummary) {
                // The same string is shown uppercased but used unchanged as the content
                // description, so screen readers do not get the uppercased form.
                val viewSummaryText = stringResource(R.string.view_summary)
                Text(
                    viewSummaryText.uppercase(),
                    Modifier
                        .offset(y = 8.dp)
                        .clickable {
                            // The analytics event is logged before openOrderSummary runs, so a
                            // callback that navigates away still records the tap.
                            logFs(AnalyticEvent.ViewSummary(sourceId = "coaching_bar"))
                            openOrderSummary()
                        }
                        .padding(start = 18.dp)
                        .semantics {
                            this.contentDescription = viewSummaryText
                        },
                    color = cyvitecOrange2,
                    style =
                    TextStyle(
                        fontStyle = cyvitecTypography.overline.fontStyle,
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.Underline,
                    ),
                )
            }
            // Main content area
            Box(
                Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
            ) {
                // The count row is aligned to CenterStart and the button to CenterEnd inside the
                // same Box, so they sit at opposite edges of the full width.
                Row(
                    Modifier
                        .padding(
                            horizontal = 0.dp,
                            vertical = 0.dp,
                        )
                        .align(Alignment.CenterStart)
                        .wrapContentSize(),
                ) {
                    StatusCircleSetup(
                        Modifier
                            .align(Alignment.CenterVertically)
                            .wrapContentHeight(),
                        status,
                        allSelectionsMade,
                    )
                    // The context is captured here because the semantics lambda below is not
                    // composable and cannot read LocalContext.
                    val ctx = LocalContext.current
                    Text(
                        selectionCount,
                        Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 8.dp)
                            .semantics(mergeDescendants = false) {
                                // This replaces what is spoken for the count text: "10/20 Meals"
                                // is read through cd_meals_selection with 10 and 20 rather than
                                // read as typed.
                                contentDescription = getAccessibilityDescriptionActiveOrder(selectionCount, ctx)
                            },
                        style = cyvitecTypography.h5,
                    )
                }
                // widthIn keeps the button at least 98 dp wide, even for short labels.
                ButtonSetUp(
                    Modifier
                        .align(Alignment.CenterEnd)
                        .widthIn(min = 98.dp),
                    buttonData,
                    isOrderSummary,
                    status,
                )
            }
            // A change to the copy string crossfades with the default fade specs. Here the key is
            // the string itself, unlike the bar's animation key.
            AnimatedContent(
                targetState = selectionsMadeCopy,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "",
            ) { str ->
                Text(
                    str,
                    Modifier
                        .padding(start = 18.dp)
                        .then(
                            if (isOrderSummary && status == ActiveOrderStatus.BoxIsNotFull) {
                                // The offset stays at 0 only on the summary screen with
                                // BoxIsNotFull, where ButtonSetUp draws no button. Every other
                                // case pulls the copy up by 8 dp toward the count row.
                                Modifier.offset(y = 0.dp)
                            } else {
                                Modifier.offset(y = -8.dp)
                            },
                        ),
                    color = grey8(),
                    style = cyvitecTypography.h5,
                )
            }
        }
    }
}

/**
 * The two week-over-week statuses always get a dashed circle, whatever allSelectionsMade is. Every
 * other status, including null, gets a solid circle: green when all selections are made, orange
 * otherwise.
 */
@Composable
private fun StatusCircleSetup(
    modifier: Modifier,
    status: ActiveOrderStatus?,
    allSelectionsMade: Boolean,
) {
    if (status == ActiveOrderStatus.WeekOverWeekPlanBump || status == ActiveOrderStatus.WeekOverWeekBoxIsFull) {
        StatusDashedCircle(modifier = modifier)
    } else {
        StatusCircle(
            modifier = modifier,
            color = if (allSelectionsMade) {
                cyvitecGreen
            } else {
                cyvitecOrange
            },
        )
    }
}

/**
 * Chooses the pill style from the status. Full and week-over-week-full get orange, plan bump gets
 * white on grey, and the order screen falls back to grey.
 */
@Composable
private fun ButtonSetUp(
    modifier: Modifier,
    buttonData: ButtonData,
    isOrderSummary: Boolean,
    status: ActiveOrderStatus?,
) {
    // On the summary screen, BoxIsNotFull or a null status matches no branch, so no button is
    // drawn there.
    if (isOrderSummary) {
        if (status is ActiveOrderStatus.BoxIsFull || status is ActiveOrderStatus.WeekOverWeekBoxIsFull) {
            Orange2PillButton(
                modifier,
                buttonData.text,
                onClick = { buttonData.onClick() },
                contentDescription = buttonData.contentDescription,
            )
        } else if (status is ActiveOrderStatus.WeekOverWeekPlanBump) {
            WhiteOnGreyPillButton(
                modifier,
                buttonData.text,
                onClick = { buttonData.onClick() },
                contentDescription = buttonData.contentDescription,
            )
        }
    } else {
        // On the order screen every status draws a button. BoxIsNotFull and the final else, which
        // covers null, both use the grey style.
        if (status is ActiveOrderStatus.BoxIsNotFull) {
            GreyPillButtonCompat(
                modifier,
                buttonData.text,
                onClick = { buttonData.onClick() },
                contentDescription = buttonData.contentDescription,
            )
        } else if (status is ActiveOrderStatus.BoxIsFull || status is ActiveOrderStatus.WeekOverWeekBoxIsFull) {
            Orange2PillButton(
                modifier,
                buttonData.text,
                onClick = { buttonData.onClick() },
                contentDescription = buttonData.contentDescription,
            )
        } else if (status is ActiveOrderStatus.WeekOverWeekPlanBump) {
            WhiteOnGreyPillButton(
                modifier,
                buttonData.text,
                onClick = { buttonData.onClick() },
                contentDescription = buttonData.contentDescription,
            )
        } else {
            GreyPillButtonCompat(
                modifier,
                buttonData.text,
                onClick = { buttonData.onClick() },
                contentDescription = buttonData.contentDescription,
            )
        }
    }
}

@LightAndDarkPreviews
@Composable
fun OrderScreenActiveHeaderPreviewSummary() {
    CyvitecThemePreview {
        Box {
            // Summary-screen preview with a full box, so the orange button is drawn with the
            // placeholder label.
            OrderScreenActiveHeader("10/20 Meals", "Add an additional 10 meals to complete your box", true, true, buttonData = ButtonData("hmm"), status = ActiveOrderStatus.BoxIsFull)
        }
    }
}

@LightAndDarkPreviews
@Composable
fun OrderScreenActiveHeaderPreviewNoSummary() {
    CyvitecThemePreview {
        Box {
            // Order-screen preview with a box that is not full, so the grey Skip/Adjust button and
            // the view summary link both show.
            OrderScreenActiveHeader("10/20 Meals", "Add an additional 10 meals to complete your box", false, buttonData = ButtonData("Skip/Adjust"), status = ActiveOrderStatus.BoxIsNotFull)
        }
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun OrderScreenActiveHeaderPreviewSmall() {
    CyvitecThemePreview {
        Box {
            // Same arguments as the preview above, shown under the small-preview annotation.
            OrderScreenActiveHeader("10/20 Meals", "Add an additional 10 meals to complete your box", false, buttonData = ButtonData("Skip/Adjust"), status = ActiveOrderStatus.BoxIsNotFull)
        }
    }
}

/**
 * Turns count text such as "10/20 Meals" into the selected and maximum numbers for
 * cd_meals_selection. Any part that cannot be read becomes 0 instead of failing.
 */
fun getAccessibilityDescriptionActiveOrder(
    text: String,
    context: Context,
): String {
    // Split the input string to extract numbers
    val numbers = text.split("/")

    // Convert the first part (selectedMeals) and the second part (maxMeals) to Int
    val selectedMeals = numbers.getOrNull(0)?.toIntOrNull() ?: 0
    // The regex takes the first standalone one- or two-digit number after the slash. "20 Meals"
    // gives 20. "120 Meals" has no match, because the word boundaries reject a digit run longer
    // than two, so it gives 0. Text with no slash also gives 0.
    val maxMeals =
        numbers.getOrNull(1)?.let {
            "\\b(\\d{1,2})\\b".toRegex().find(it)?.value?.toIntOrNull()
        } ?: 0

    return context.getString(
        R.string.cd_meals_selection,
        selectedMeals,
        maxMeals,
    )
}
