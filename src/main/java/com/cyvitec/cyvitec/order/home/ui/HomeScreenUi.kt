/*
 * Builds the orders home screen in Jetpack Compose from a HomeViewModel's state flows.
 * HomeScreenUI reloads the data on every resume and shows plan-change dialogs according to
 * updatePlanState. HomeScreenContent places the header above either a loading spinner or TermList,
 * depending on contentState. TermList turns each HomeScreenData entry into a matching card, and
 * its shared launcher reloads the screen when a launched activity returns RESULT_OK. The
 * plan-change flow runs in a loop: a term card's update click sets ConfirmChanges, the dialog's
 * save calls subscribeToPlanAndUpdate, and cancel or dismiss sets NoDialog again.
 */
package com.cyvitec.cyvitec.order.home.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvitec.cyvitec.BuildConfig
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.ORDERS_TAB_INDEX
import com.cyvitec.cyvitec.core.ORDERS_TAB_NAME
import com.cyvitec.cyvitec.core.compose.AlertDialogComponent
import com.cyvitec.cyvitec.core.compose.ConnectOvenBanner
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.core.compose.OnLifecycleEvent
import com.cyvitec.cyvitec.core.compose.ScreenHeader
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.order.home.ContentState
import com.cyvitec.cyvitec.order.home.HomeScreenData
import com.cyvitec.cyvitec.order.home.HomeViewModel
import com.cyvitec.cyvitec.order.home.UpdatePlanState
import com.cyvitec.cyvitec.subscription.orderhistory.OrderHistoryActivity

@Composable
fun HomeScreenUI(
    model: HomeViewModel = viewModel()
) {
    CyvitecTheme {
        // Reloading on ON_RESUME means that coming back from any other activity, such as order
        // history, refreshes the list; all other lifecycle events are ignored.
        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    model.loadHomeScreen()
                }

                else -> Unit
            }
        }
        Surface {
            HomeScreenContent(model)
            // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED,
            // so the dialog state is not observed in the background.
            val updatePlanState: UpdatePlanState by model.updatePlanState.collectAsStateWithLifecycle()

            when (updatePlanState) {
                is UpdatePlanState.ConfirmChanges -> {
                    // Cancel and dismiss write NoDialog straight into the model's flow, which
                    // removes the dialog on the next recomposition; save does not reset the state
                    // here, so closing the dialog after saving is left to
                    // subscribeToPlanAndUpdate.
                    AlertDialogComponent(
                        title = stringResource(R.string.meal_plan_change_title),
                        message = stringResource(R.string.meal_plan_change_message),
                        positiveButton = stringResource(R.string.save),
                        negativeButton = stringResource(R.string.cancel),
                        positiveAction = { model.subscribeToPlanAndUpdate((updatePlanState as UpdatePlanState.ConfirmChanges).termViewData) },
                        onDismissAction = { model.updatePlanState.value = UpdatePlanState.NoDialog },
                        negativeAction = { model.updatePlanState.value = UpdatePlanState.NoDialog }
                    )
                }

                is UpdatePlanState.PlanError -> {
                    AlertDialogComponent(
                        message = stringResource(id = R.string.activate_plan_error)
                    )
                }

                is UpdatePlanState.NoDialog -> { /* No-op */
                }
            }
        }
    }
}

@Composable
fun HomeScreenContent(
    model: HomeViewModel = viewModel()
) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HomeHeader(model)

        val contentState: ContentState by model.contentState.collectAsStateWithLifecycle()

        // States other than Loading and CalendarViewLoaded fall to else, so only the header is
        // drawn.
        when (contentState) {
            is ContentState.CalendarViewLoaded -> TermList(
                homeScreenDataList = (contentState as ContentState.CalendarViewLoaded).homeScreen,
                model = model
            )

            // While loading, the spinner takes the space under the header, which stays visible.
            ContentState.Loading -> FullScreenLoadingSpinner(text = stringResource(id = R.string.menu_loading))

            else -> {
                //No-op
            }
        }
    }
}

@Composable
fun HomeHeader(homeViewModel: HomeViewModel) {
    // The past-orders button is shown only while the model reports that orders exist.
    val hasOrders: Boolean by homeViewModel.hasOrders.collectAsStateWithLifecycle()

    if (hasOrders) {
        val context = LocalContext.current

        ScreenHeader(
            title = stringResource(R.string.my_orders),
            buttonText = stringResource(R.string.past_orders),
            buttonCallback = {
                context.startActivity(Intent(context, OrderHistoryActivity::class.java))
            }
        )
    } else {
        // With no orders, the header gets only a title and no button.
        ScreenHeader(stringResource(R.string.my_orders))
    }
}

@Composable
fun TermList(
    homeScreenDataList: List<HomeScreenData> = emptyList(),
    model: HomeViewModel = viewModel()
) {
    // A single remembered launcher is shared by the term and no-plan cards, so a RESULT_OK from
    // any activity they start triggers a full reload; other result codes are ignored.
    val activityResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                model.loadHomeScreen()
            }
        }

    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Items are keyed by index and read back from the list, so each row's card type follows
        // its HomeScreenData subtype.
        items(homeScreenDataList.size) {
            when (val homeScreenDataItem = homeScreenDataList[it]) {
                is HomeScreenData.Header -> {
                    HeaderItem(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        headerText = homeScreenDataItem.headerText
                    )
                }

                is HomeScreenData.TermView -> {
                    FullCardContent(
                        data = homeScreenDataItem,
                        launcher = activityResultLauncher,
                        onUpdatePlanClick = { model.updatePlanState.value = UpdatePlanState.ConfirmChanges(homeScreenDataItem) }
                    )
                }

                is HomeScreenData.PastOrder -> {
                    PastOrderCard(pastOrder = homeScreenDataItem)
                }

                is HomeScreenData.ConnectOvenBanner -> {
                    ConnectOvenBanner(ORDERS_TAB_NAME, ORDERS_TAB_INDEX)
                }

                is HomeScreenData.SignUpPromptBanner -> {
                    HomeSignUpPrompt(homeScreenDataItem.data)
                }

                is HomeScreenData.NoPlanUi -> {
                    NoPlanCard(
                        data = homeScreenDataItem,
                        activityResultLauncher = activityResultLauncher
                    )
                }

                is HomeScreenData.Spacer -> {
                    Spacer(modifier = Modifier.height(16.dp))
                }

                null -> {
                    // No op
                }
            }
        }
        // This trailing item always follows the data rows, but it only has content in debug
        // builds, where it holds the developer card.
        item {

            if (BuildConfig.DEBUG) {
                DeveloperCard()
            }

        }
    }

}
