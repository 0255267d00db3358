/*
 * Draws the rounded, clickable cards on the home screen. Each card shows one menu term or a build
 * label. FullCardContent picks the header, meal list, days-left text, tap target and optional
 * footer from the TermView subtype. NoPlanCard does the same for a user without a plan, and
 * DeveloperCard shows the build label. All three draw through HomeScreenCard, which stacks the
 * content above the footer inside one Card, and each tap starts an activity through a result
 * launcher the caller owns.
 */
package com.cyvitec.cyvitec.order.home.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.BuildConfig
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.grey2
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.order.OrderActivity
import com.cyvitec.cyvitec.order.home.HomeScreenData
import com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek.WeekOverWeekActivity

@Composable
fun FullCardContent(
    data: HomeScreenData.TermView,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onUpdatePlanClick: () -> Unit
) {
    // The context is read here in composable scope because the onClick lambdas below are not
    // composable and cannot read LocalContext themselves.
    val context = LocalContext.current

    HomeScreenCard(
        onClick = {
            when (data) {
                is HomeScreenData.TermView.NoMealPlan,
                is HomeScreenData.TermView.ActiveOrder,
                is HomeScreenData.TermView.Inactive,
                is HomeScreenData.TermView.Skipped -> {
                    // Current-term states open the order screen for this term. Whatever that
                    // activity returns goes to the caller's launcher callback, not to this card.
                    launcher.launch(OrderActivity.startIntent(context, data.termId))
                }
                is HomeScreenData.TermView.FutureMenu,
                is HomeScreenData.TermView.FutureInactive,
                is HomeScreenData.TermView.FutureSkipped -> {
                    // Future states open the week-over-week screen for the same termId, with the
                    // fixed "order_tab" value as the third argument.
                    launcher.launch(
                        WeekOverWeekActivity.startIntent(
                            context,
                            data.termId,
                            "order_tab"
                        )
                    )
                }
                is HomeScreenData.TermView.NoMenu -> { /** no-op **/ }
            }
        },
        footer = {
            // Only active orders with footer data get a footer
            if (data is HomeScreenData.TermView.ActiveOrder && data.footerData != null) {
                // data.footerData is smart-cast to non-null inside this branch because the check
                // above runs in the same expression.
                Column {
                    HomeScreenItemFooter(data.footerData, onUpdatePlanClick)
                }
            }
        }
    ) {
        Column {
            // The header's look comes from CardHeader, which also receives the whole TermView.
            CardHeader(data = data)

            Divider(Modifier.fillMaxWidth())

            Text(
                text = data.dateString,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.Start),

                style = cyvitecTypography.h1
            )

            // Only the four current-term states have a meal list. Inactive skips MealList when
            // orderItems is empty, while ActiveOrder, NoMealPlan and Skipped call it even with an
            // empty list.
            when (data) {
                is HomeScreenData.TermView.ActiveOrder -> {
                    MealList(data.orderItems)
                }
                is HomeScreenData.TermView.Inactive -> {
                    if (data.orderItems.isNotEmpty()) {
                        MealList(data.orderItems)
                    }
                }
                is HomeScreenData.TermView.NoMealPlan -> {
                    MealList(data.orderItems)
                }
                is HomeScreenData.TermView.Skipped -> {
                    MealList(data.orderItems)
                }
                else -> {}
            }

            // && binds tighter than ||, so the isNotEmpty test guards only NoMenu. FutureMenu,
            // FutureSkipped and FutureInactive draw daysLeft even when it is empty, which adds its
            // horizontal padding to the card.
            if (data is HomeScreenData.TermView.FutureMenu ||
                data is HomeScreenData.TermView.FutureSkipped ||
                data is HomeScreenData.TermView.FutureInactive ||
                data is HomeScreenData.TermView.NoMenu && data.daysLeft.isNotEmpty()
            ) {
                Text(
                    text = data.daysLeft,
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    style = cyvitecTypography.h5
                )
            }

            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * The next menu for someone without a plan: its date and a few of its meals. A tap opens the menu
 * through launcher.
 */
@Composable
fun NoPlanCard(
    data: HomeScreenData.NoPlanUi,
    activityResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    val context = LocalContext.current
    // Every tap on this card goes to the order screen for data.term.termID.
    HomeScreenCard(
        onClick = { activityResultLauncher.launch(OrderActivity.startIntent(context, data.term.termID)) },
    ) {
        Column {
            SimpleHeader(color = CyvitecOrange, title = stringResource(R.string.no_meal_plan))
            Divider(Modifier.fillMaxWidth())
            Text(
                text = data.displayDate,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.Start),
                style = cyvitecTypography.h1
            )
            MealList(data.orderItems)
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Debug builds only: which build is running.
 */
@Composable
fun DeveloperCard() {
    HomeScreenCard {
        // The label joins the build type, version name and version code, for example "debug 1.2
        // (34)".
        Text(
            text = "${BuildConfig.BUILD_TYPE} ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})",
            modifier = Modifier.padding(16.dp),
            style = cyvitecTypography.h5
        )
    }
}

/**
 * All parameters have defaults, so the preview annotation can render the card with no arguments.
 * By default a tap does nothing and no footer is drawn.
 */
@OptIn(ExperimentalMaterialApi::class)
@LightAndDarkPreviews
@Composable
fun HomeScreenCard(
    onClick: () -> Unit = {},
    footer: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    Card(
        onClick = onClick,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = grey2()
    ) {
        Column {
            // The footer is drawn after the content inside the same Column, so it sits at the
            // bottom of the card within its rounded shape.
            content()
            footer()
        }
    }
}
