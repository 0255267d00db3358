/*
 * Renders the plan-editing screen in Compose, driven entirely by observable state on a
 * GlobalPlanViewModelInterface. GlobalPlanUi applies the theme, reacts to the view model's finish
 * and showSignUp flags, and hosts a modal bottom sheet whose body is Content. Content draws either
 * a spinner or the loaded form (delivery day, meals per order, prices, save), and sends user
 * actions back as calls to cancel and updatePlan. BottomSheetContent opens and closes that sheet
 * from bottomSheetShowing and chooses its dialog from the loaded state's bottomSheetState, whose
 * confirm and reject calls carry the user's answer. WeekOverWeekPreview feeds a fixed loaded state
 * for previews.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.plan

import android.content.Intent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.BackNavIcon
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.core.compose.SimpleModalBottomSheet
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.settings.subscription.DeliveryMgmtActivity
import com.cyvitec.cyvitec.settings.subscription.PaymentInfoActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionTermsActivity
import com.cyvitec.cyvitec.settings.subscription.compose.ItemSelector
import com.cyvitec.cyvitec.settings.subscription.compose.LargeCardScrollSelector
import com.cyvitec.cyvitec.settings.subscription.compose.PriceSection
import com.cyvitec.cyvitec.views.SimpleSelectorItem

/**
 * Entry composable for the screen. The view model defaults to GlobalPlanViewModelPreview, so
 * callers must pass a real one; onFinish is how the screen leaves, since nothing here closes an
 * activity.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GlobalPlanUi(
    viewModel: GlobalPlanViewModelInterface = GlobalPlanViewModelPreview,
    onFinish: () -> Unit = {}
) {
    CyvitecTheme {

        // finish is checked first, so when both finish and showSignUp are set, only onFinish runs.
        // onFinish runs during composition, so it repeats on every recomposition while the flag
        // stays set. The sign-up screen is started once, and showSignUp is then cleared, so a
        // later save starts it again.
        if(viewModel.finish.value){
            onFinish()
        } else if(viewModel.showSignUp.value != null) {
            // The context is read here, in composition, because CompositionLocal values can't be
            // read inside the LaunchedEffect coroutine below.
            val context = LocalContext.current
            // The branch condition already rules out null, so the assertion holds. Holding the
            // request in a local also makes it the effect key, so a different request object
            // restarts the effect.
            val signUp = viewModel.showSignUp.value!!
            LaunchedEffect(signUp) {
                context.startActivity(
                    SubscriptionTermsActivity.startIntent(
                        context,
                        signUp.subscriptionId,
                        signUp.deliveryDay,
                        signUp.planSummary
                    )
                )
                viewModel.showSignUp.value = null
            }
        }

        // Created once here and shared by two users: the layout draws the sheet from it, and
        // BottomSheetContent calls show and hide on it.
        val state = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )

        Surface {
            ModalBottomSheetLayout(
                sheetContent = {
                    BottomSheetContent(
                        bottomSheetState = state,
                        viewModel = viewModel
                    )
                },
                sheetState = state
            ) {
                Content(viewModel)
            }
        }
    }
}

/**
 * Draws the screen body for the current load state. It reads globalPlanState.value during
 * composition, so any new state assigned there redraws the screen.
 */
@Composable
fun Content(
    viewModel: GlobalPlanViewModelInterface = GlobalPlanViewModelPreview
) {
    val loadState = viewModel.globalPlanState.value

    if(loadState is GlobalPlanState.Loading){
        FullScreenLoadingSpinner()
    } else {
        // Every state other than Loading is treated as Loaded, so the cast expects those to be the
        // only two cases.
        val uiState = (loadState as GlobalPlanState.Loaded).state

        Column(
            modifier = Modifier
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Back is routed to viewModel.cancel() instead of closing anything directly, so what
            // happens next is left to the state this screen observes.
            BackNavIcon {
                viewModel.cancel()
            }

            Divider()

            Text(
                text = uiState.header,
                style = cyvitecTypography.h1,
                modifier = Modifier.padding(16.dp)
            )

            Text(
                text = stringResource(id = R.string.delivery_day_title),
                style = cyvitecTypography.h3,
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
            )

            // The selected id is handed over as a state holder, not a plain value, and no change
            // callback is passed, so the selector works through that shared state.
            ItemSelector(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .height(48.dp),
                uiState.deliveryDayOptions,
                uiState.selectedDeliverDayId
            )

            Spacer(
                Modifier
                    .height(48.dp)
                    .fillMaxWidth())

            Text(
                text = stringResource(id = R.string.meals_per_order),
                style = cyvitecTypography.h3,
                modifier = Modifier.padding(
                    horizontal = 16.dp
                )
            )

            Spacer(Modifier.height(24.dp))
            
            // Uses the same pattern as the day selector: a list of options plus the selected-id
            // state, here for the plan size.
            LargeCardScrollSelector(
                modifier = Modifier
                    .height(100.dp)
                    .fillMaxWidth(),
                uiState.planSizeOptions,
                uiState.selectedPlanSizeId
            )

            Spacer(
                Modifier
                    .height(48.dp)
                    .fillMaxWidth())


            // Price, shipping and total are passed in as separate values from the loaded state;
            // this screen does no arithmetic on them.
            PriceSection(
                uiState.pricePerMeal,
                uiState.shipping,
                uiState.total
            )

            // Save only calls updatePlan(). Any result comes back through the state observed in
            // this file, such as bottomSheetState or showSignUp.
            Orange2PillButton(
                text = stringResource(id = R.string.save_changes),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 32.dp,
                        end = 16.dp
                    )
                    .align(Alignment.CenterHorizontally)
                    .largePillButton(),
                onClick = { viewModel.updatePlan() }
            )

            // Read during composition so the onClick lambda below, which is not composable, can
            // capture it.
            val context = LocalContext.current

            if(uiState.showSkipManageDeliveries){
                BasicTextButton(
                    text = stringResource(id = R.string.skip_manage_deliveries),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                        .align(Alignment.CenterHorizontally),
                    onClick = {
                        context.startActivity(Intent(context, DeliveryMgmtActivity::class.java))
                    }
                )
            }
        }
    }
}


/**
 * Sheet body that also drives the sheet's visibility. It relies on the caller passing the same
 * state object that ModalBottomSheetLayout uses.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetContent(
    bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    ),
    viewModel: GlobalPlanViewModelInterface = GlobalPlanViewModelPreview
) {

    // The constant key does not stop re-runs. The two LaunchedEffect calls sit in different
    // branches, so flipping bottomSheetShowing leaves one effect and enters the other, and show()
    // or hide() runs once per flip, not on every recomposition.
    if(viewModel.bottomSheetShowing.value){
        LaunchedEffect(true) {
            bottomSheetState.show()
        }
    } else {
        LaunchedEffect(true) {
            bottomSheetState.hide()
        }
    }

    // While loading, the sheet still gets a 1dp spacer as content, so it has something to measure
    // before any dialog exists.
    if(viewModel.globalPlanState.value is GlobalPlanState.Loading){
        Spacer(Modifier.height(1.dp))
    }

    // Any non-Loaded state ends the composable here, after the spacer, so the code below can
    // assume loaded data.
    viewModel.globalPlanState.value as? GlobalPlanState.Loaded ?: return

    val context = LocalContext.current

    // Reading bottomSheetState.value here subscribes this composable to it, so assigning a new
    // sheet state swaps the dialog.
    when(val btState = (viewModel.globalPlanState.value as GlobalPlanState.Loaded).state.bottomSheetState.value){
        is BottomSheetState.GenericError -> {
            SimpleModalBottomSheet(
                header = "",
                body = stringResource(id = R.string.save_subscription_error),
                positiveButtonText = stringResource(id = R.string.ok),
                onPositiveButtonClicked = remember(btState) { {
                    btState.confirm()
                } }
            )
        }
        is BottomSheetState.SuccessConfirmation -> {
            SimpleModalBottomSheet(
                header = "",
                body = stringResource(id = R.string.subscription_updated_confirm),
                positiveButtonText = stringResource(id = R.string.ok),
                onPositiveButtonClicked = remember(btState) { {
                    btState.confirm()
                } }
            )
        }
        is BottomSheetState.NoPayment -> {
            // The positive action only opens the payment screen and does not call confirm or
            // reject, so btState stays NoPayment until the user rejects it.
            SimpleModalBottomSheet(
                header = stringResource(id = R.string.activate_plan_error),
                body = stringResource(id = R.string.activate_plan_payment_error),
                positiveButtonText = stringResource(id = R.string.activate_plan_payment_action),
                negativeButtonText = stringResource(id = R.string.cancel),
                onPositiveButtonClicked = {
                    context.startActivity(Intent(context, PaymentInfoActivity::class.java))
                },
                onNegativeButtonClicked = remember(btState) { {
                    btState.reject()
                } }
            )
        }
        is BottomSheetState.ConfirmDismiss -> {
            SimpleModalBottomSheet(
                header = stringResource(id = R.string.discard_delivery_changes_title),
                body = stringResource(id = R.string.discard_changes_message),
                positiveButtonText = stringResource(id = R.string.discard),
                negativeButtonText = stringResource(id = R.string.cancel),
                onPositiveButtonClicked = remember(btState) { {
                    btState.confirm()
                } },
                onNegativeButtonClicked = remember(btState) { {
                    btState.reject()
                } }
            )
        }
        // Hidden is matched by identity, not by type, and keeps the sheet's content at a 1dp
        // spacer.
        BottomSheetState.Hidden -> {
            Spacer(Modifier.height(1.dp))
        }
    }
}

/**
 * Preview with two delivery days and four plan sizes, with id "2" selected in both. Every price
 * line shows the same fixed string.
 */
@OptIn(ExperimentalMaterialApi::class)
@LightAndDarkPreviews
@Composable
fun WeekOverWeekPreview(){
    // The mutable fields are wrapped in remember, so a selection made in an interactive preview
    // survives recomposition.
    val uiState = GlobalPlanUiDisplay (
        header = "Edit plan",
        deliveryDayOptions = listOf(
            SimpleSelectorItem("1", "Tuesday, 5/3"),
            SimpleSelectorItem("2", "Thursday, 5/5")
        ),
        selectedDeliverDayId = remember { mutableStateOf("2") },
        planSizeOptions = listOf(
            SimpleSelectorItem(
                id = "1",
                displayText = "1",
            ),
            SimpleSelectorItem(
                id = "2",
                displayText = "2",
            ),
            SimpleSelectorItem(
                id = "3",
                displayText = "3",
            ),
            SimpleSelectorItem(
                id = "4",
                displayText = "4",
            )
        ),
        selectedPlanSizeId = remember { mutableStateOf("2") },
        pricePerMeal = remember { mutableStateOf("\$2.88") },
        shipping = remember { mutableStateOf("\$2.88") },
        total = remember { mutableStateOf("\$2.88") },
    )

    GlobalPlanUi(
        viewModel = object: GlobalPlanViewModelInterface{
            override val globalPlanState: MutableState<GlobalPlanState>
                get() = mutableStateOf(GlobalPlanState.Loaded(uiState))
        }
    )
}
