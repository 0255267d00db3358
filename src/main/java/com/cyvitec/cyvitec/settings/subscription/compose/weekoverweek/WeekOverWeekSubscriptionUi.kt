/*
 * Draws a screen for editing one week's subscription delivery. It has a header with back
 * navigation, then either a spinner or the loaded delivery-day, meal-count and price controls, and
 * a modal bottom sheet above them for prompts. All data comes from a
 * WeekOverWeekSubscriptionViewModelInterface. The UI reads its Compose state (loading state,
 * header text, sheet visibility, skip URL, finish status) and sends user actions back through
 * methods such as cancel, skipDelivery, updateDelivery and updateForAllDeliveries. The top
 * composable creates one sheet state and passes it to the sheet content, which shows or hides the
 * sheet from view-model state.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.fullstory.compose.fsUnmask
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.BackNavIcon
import com.cyvitec.cyvitec.core.compose.SimpleModalBottomSheet
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.buttons.NewOrangeOnOrangePillCompat
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.extension.formatToDate
import com.cyvitec.cyvitec.core.extension.launchCustomTabUrl
import com.cyvitec.cyvitec.settings.subscription.compose.ItemSelector
import com.cyvitec.cyvitec.settings.subscription.compose.LargeCardScrollSelector
import com.cyvitec.cyvitec.settings.subscription.compose.PriceSection
import com.cyvitec.cyvitec.views.SimpleSelectorItem

/**
 * Root of the screen, and the only place that reports completion through onFinish. Both checks
 * read view-model state during composition, so they run again on every recomposition while their
 * condition holds. The default view model is the preview object, so callers must pass a real one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WeekOverWeekSubscriptionUi(
    sourceId: String,
    viewModel: WeekOverWeekSubscriptionViewModelInterface = WeekOverWeekSubscriptionViewModelPreview,
    onFinish: (Boolean) -> Unit = {},
) {
    CyvitecTheme {
        // open the skip URL in a custom tab when one is set
        if (viewModel.skipUrl.value.isNotEmpty()) LocalContext.current.launchCustomTabUrl(viewModel.skipUrl.value)
        // Any finish value other than NotFinished ends the screen. FinishedWithChanges gives
        // onFinish(true), and every other finished value gives onFinish(false).
        if (viewModel.finish.value !is FinishData.NotFinished)
            onFinish((viewModel.finish.value == FinishData.FinishedWithChanges))
        // Remembered here so ModalBottomSheetLayout and BottomSheetContent share the same
        // instance. It starts Hidden, and BottomSheetContent moves it between shown and hidden.
        val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        Surface {
            ModalBottomSheetLayout(
                sheetState = state,
                sheetContent = { BottomSheetContent(state, viewModel) }
            ) {
                Content(sourceId, viewModel)
            }
        }
    }
}

/**
 * Builds the header row and then the body for the current loading state. In any state other than
 * Loaded or Loading, only the header is drawn.
 */
@Composable
fun Content(source: String, viewModel: WeekOverWeekSubscriptionViewModelInterface = WeekOverWeekSubscriptionViewModelPreview) {
    val state = viewModel.weekOverWeekState.value
    // collectAsState subscribes to the header-text flow, so the title recomposes whenever a new
    // value is emitted.
    val date = viewModel.headerText.collectAsState()
    Column(
        modifier = Modifier.fsUnmask(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)) {
            // Back navigation only tells the view model to cancel. The view model decides whether
            // to finish or first ask to confirm, through the ConfirmDismiss sheet.
            BackNavIcon(modifier = Modifier.align(Alignment.CenterStart)) { viewModel.cancel() }
            // Screen readers get the header date after it passes through formatToDate, while the
            // visible text below uses the raw header value. Both are filled into the same
            // week_of_x string.
            val contentDescription = stringResource(
                id = R.string.week_of_x,
                date.value.formatToDate()
            )
            Text(
                text = stringResource(
                    id = R.string.week_of_x,
                    date.value
                ),
                modifier = Modifier
                    .align(Alignment.Center)
                    .semantics {
                        this.contentDescription = contentDescription
                    },
                style = cyvitecTypography.h5
            )

        }
        if (state is WeekOverWeekState.Loaded) {
            // The explicit cast repeats the type check above. It unwraps the SubscriptionUiDisplay
            // that the loaded state carries.
            content(source, viewModel, (state as WeekOverWeekState.Loaded).state)
        } else if (state == WeekOverWeekState.Loading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Lays out the loaded editing form inside the caller's Column. with(state) lets the options,
 * selected ids, prices and flags below be read straight from the SubscriptionUiDisplay. The upper
 * column holds the inputs, and the lower column holds the action buttons.
 */
@Composable
fun ColumnScope.content(
    sourceId: String,
    viewModel: WeekOverWeekSubscriptionViewModelInterface = WeekOverWeekSubscriptionViewModelPreview,
    state: SubscriptionUiDisplay
) = with(state) {
    Divider(modifier = Modifier.padding(bottom = 16.dp))
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .weight(2f, fill = false),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.delivery_day_title), style = cyvitecTypography.h3)
            NewOrangeOnOrangePillCompat(
                Modifier.wrapContentSize(),
                stringResource(R.string.skip_delivery)
            ) { viewModel.skipDelivery(sourceId) }
        }
        // The selector gets both the option list and the display's selected-id holder. The same
        // pairing is used for plan sizes below.
        ItemSelector(
            Modifier
                .height(48.dp)
                .padding(start = 16.dp, end = 16.dp), deliveryDayOptions, selectedDeliverDayId
        )
        Spacer(modifier = Modifier
            .height(48.dp)
            .fillMaxWidth())
        Text(
            stringResource(R.string.meals_per_order),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp), style = cyvitecTypography.h3
        )
        Spacer(Modifier
            .height(16.dp)
            .fillMaxWidth())
        LargeCardScrollSelector(
            Modifier
                .height(100.dp)
                .fillMaxWidth(), planSizeOptions, selectedPlanSizeId
        )
        Spacer(modifier = Modifier
            .height(48.dp)
            .fillMaxWidth())
        // Price-per-meal, shipping and total come straight from the display.
        PriceSection(pricePerMeal, shipping, total)
    }
    Column(
        Modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Orange2PillButton(
            Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
                .align(Alignment.CenterHorizontally)
                .largePillButton(),
            text = stringResource(id = R.string.update_order),
            enabled = saveChangeEnabled,
            onClick = { viewModel.updateDelivery() }
        )
        // Shown only while the display's showUpdateAllButton state is true. Clicking it applies
        // the change through updateForAllDeliveries instead of updateDelivery.
        if (state.showUpdateAllButton.value) {
            BasicTextButton(
                text = stringResource(R.string.apply_to_future),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .align(Alignment.CenterHorizontally),
                onClick = { viewModel.updateForAllDeliveries() })
        }
    }
}

/**
 * Fills the modal sheet and keeps its visibility in step with the view model. The parameter
 * defaults make the composable usable without a caller-supplied sheet state or view model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetContent(
    state: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    viewModel: WeekOverWeekSubscriptionViewModelInterface = WeekOverWeekSubscriptionViewModelPreview
) {
    // LaunchedEffect(true) runs once each time its branch enters composition. When
    // bottomSheetShowing flips, one branch leaves and the other enters, which starts a single
    // show() or hide() call.
    if (viewModel.bottomSheetShowing.value) {
        LaunchedEffect(true) { state.show() }
    } else {
        LaunchedEffect(true) { state.hide() }
    }

    // While loading, the sheet gets a 1dp spacer so its content is not empty.
    if (viewModel.weekOverWeekState.value is WeekOverWeekState.Loading) Spacer(Modifier.height(1.dp))
    // Nothing more is drawn unless the screen is loaded.
    val vmState = (viewModel.weekOverWeekState.value as? WeekOverWeekState.Loaded)?:return
    // Each sheet kind gets its own text. Each button calls the confirm or reject callback carried
    // by the current sheet state object.
    when (val it = vmState.state.bottomSheetState.value) {
        BottomSheetState.Hidden -> Spacer(Modifier.height(1.dp))
        is BottomSheetState.SwitchDeliveryPrompt -> {
            // The positive button is labelled with the alternate date from the state, so accepting
            // means confirming that date. The negative button is labelled as skipping, and it
            // calls reject.
            SimpleModalBottomSheet(
                header = stringResource(R.string.change_delivery_date_title),
                body = stringResource(R.string.change_delivery_date_alert_message),
                positiveButtonText = it.alternateDate,
                onPositiveButtonClicked = { it.confirm() },
                onNegativeButtonClicked = { it.reject() },
                negativeButtonText = stringResource(R.string.skip_delivery)
            )
        }

        is BottomSheetState.GenericError -> {
            // The error sheet has an empty header and only one OK button, so confirm is its only
            // exit.
            SimpleModalBottomSheet(
                header = "",
                body = stringResource(R.string.save_subscription_error),
                positiveButtonText = stringResource(R.string.ok),
                onPositiveButtonClicked = { it.confirm() }
            )
        }

        is BottomSheetState.LossOfMeals -> {
            // The body text is the explanation carried in the LossOfMeals state, not a fixed
            // resource string.
            SimpleModalBottomSheet(
                header = stringResource(R.string.dropping_selections_warning_title),
                body = it.explination,
                positiveButtonText = stringResource(R.string.update_delivery),
                onPositiveButtonClicked = { it.confirm() },
                onNegativeButtonClicked = { it.reject() },
                negativeButtonText = stringResource(R.string.cancel)
            )
        }
        is BottomSheetState.ConfirmDismiss -> {
            // Asks whether to discard unsaved changes. Confirming discards them and cancelling
            // rejects the prompt.
            SimpleModalBottomSheet(
                header = stringResource(R.string.discard_delivery_changes_title),
                body = stringResource(R.string.discard_changes_message),
                positiveButtonText = stringResource(R.string.discard),
                onPositiveButtonClicked = { it.confirm() },
                onNegativeButtonClicked = { it.reject() },
                negativeButtonText = stringResource(R.string.cancel)
            )
        }
    }
}

/**
 * Preview that renders the root screen with a fixed loaded display and no live view model.
 */
@OptIn(ExperimentalMaterialApi::class)
@LightAndDarkPreviews
@Composable
fun WeekOverWeekPreview() {
    // Remembered mutable prices give the price section the same kind of state holders it receives
    // at runtime.
    val priceOneServing = remember { mutableStateOf("$2.88")}
    val priceRecurring = remember { mutableStateOf("$2.88")}
    val price = remember { mutableStateOf("$2.88")}
    val deliveryOptions = listOf(
        SimpleSelectorItem("1", "Tuesday, 5/3"),
        SimpleSelectorItem("2", "Thursday, 5/5")
    )
    // Both selections start at id "2", which is the second entry in each list. That is "Thursday,
    // 5/3" for delivery and plan size "2".
    val selectedDelivery = remember { mutableStateOf("2") }
    val planSizes = listOf(
        SimpleSelectorItem("1", "1"),
        SimpleSelectorItem("2", "2"),
        SimpleSelectorItem("3", "3"),
        SimpleSelectorItem("4", "4")
    )
    val selectedSize = remember { mutableStateOf("2") }
    val saveChangeEnabled= remember { mutableStateOf(true) }
    val subscriptionDisplay = SubscriptionUiDisplay(
        "May 3rd", deliveryOptions,
        selectedDelivery, planSizes, selectedSize,
        pricePerMeal = priceOneServing, shipping = priceRecurring, total = price,
        saveChangeEnabled = saveChangeEnabled
    )
    // Only weekOverWeekState is overridden, so every other member keeps the interface's own
    // defaults. The getter wraps the same subscriptionDisplay in a new Loaded state on each read.
    WeekOverWeekSubscriptionUi(sourceId = "", viewModel = object: WeekOverWeekSubscriptionViewModelInterface {
        override val weekOverWeekState: MutableState<WeekOverWeekState>
            get() = mutableStateOf(WeekOverWeekState.Loaded(subscriptionDisplay))

    })
}
