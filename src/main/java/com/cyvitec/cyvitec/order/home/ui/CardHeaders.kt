/*
 * Renders the status header shown above a term card on the home screen. CardHeader takes a
 * HomeScreenData.TermView and picks one header composable by its subtype. Most headers share one
 * layout: a colored status marker and a line of text at the start, and an orange pill button at
 * the end. Button taps call back into HomeViewModel, open WeekOverWeekActivity for the term, or
 * launch a web or in-app signup flow depending on SignUpRedirectState. StatusCircle and
 * StatusDashedCircle are small Canvas drawings used as status markers, and the preview functions
 * render the headers in light and dark themes.
 */
package com.cyvitec.cyvitec.order.home.ui

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.NewOrangeOnOrangePillCompat
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecGreen
import com.cyvitec.cyvitec.core.compose.theme.CyvitecLime
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.CyvitecRed
import com.cyvitec.cyvitec.core.compose.theme.CyvitecWhite
import com.cyvitec.cyvitec.core.compose.theme.grey8
import com.cyvitec.cyvitec.core.compose.theme.grey9
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.compose.webview.WebViewConfig
import com.cyvitec.cyvitec.core.extension.startInAppSignupFlow
import com.cyvitec.cyvitec.core.extension.startWebviewSignUp
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.webSignUpDismissPath
import com.cyvitec.cyvitec.order.SignUpRedirectState
import com.cyvitec.cyvitec.order.home.HomeScreenData
import com.cyvitec.cyvitec.order.home.HomeViewModel
import com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek.WeekOverWeekActivity

/**
 * Picks a header by the runtime subtype of data. The if/else chain has no final else, so any
 * TermView subtype not listed here makes this composable emit nothing. The model defaults to the
 * HomeViewModel that viewModel() resolves for the current owner, and only the skipped branch uses
 * it.
 */
@Composable
fun CardHeader (
    data:  HomeScreenData.TermView,
    model: HomeViewModel = viewModel()
) {
    if (data is HomeScreenData.TermView.ActiveOrder) {
        // The header's selectionsMadeCopy is fed from data.daysLeft. That string is shown as-is
        // and is also parsed for the accessibility text.
        ActiveOrderHeader(
            termId                      = data.termId,
            selectionsMadeCopy          = data.daysLeft,
            allSelectionsMade           = data.allSelectionsMade
        )
    }
    else if (data is HomeScreenData.TermView.FutureMenu) {
        FutureTermHeader(data)

    }
    else if (data is HomeScreenData.TermView.Skipped || data is HomeScreenData.TermView.FutureSkipped) {
        // Skipped and FutureSkipped share one header. The lambda captures data.termId, so a tap
        // unskips the term this header was built for.
        SkippedHeader(unskip = { model.unSkip(data.termId) })
    }
    else if (data is HomeScreenData.TermView.FutureInactive ||
        data is HomeScreenData.TermView.Inactive ||
        data is HomeScreenData.TermView.NoMealPlan) {
        InactiveHeader()
    }
    else if (data is HomeScreenData.TermView.NoMenu) {
        NoMenuHeader()
    }

}

@LightAndDarkPreviews
@Composable
fun SkippedHeaderPreview() {
    CyvitecThemePreview {
        SkippedHeader()
    }
}

/**
 * coachingBarButtonStyle only switches which pill composable draws the unskip button. It defaults
 * to false, which gives NewOrangeOnOrangePillCompat.
 */
@Composable
fun SkippedHeader(
    unskip: () -> Unit = {},
    coachingBarButtonStyle: Boolean = false,
) {
    // Box stacks its children, so the status row and the button are each aligned to an edge on
    // their own instead of dividing the width between them. ActiveOrderHeader, PausedHeader and
    // NoPlanSignUpHeader use the same pattern.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start   = 16.dp,
                top     = 8.dp,
                end     = 16.dp,
                bottom  = 8.dp,
            ),
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon's content description is null, so screen readers rely on the adjacent
            // skipped text.
            Icon(
                modifier = Modifier.align(Alignment.CenterVertically),
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = CyvitecRed,
            )
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(id = R.string.order_skipped)
            )
        }

        if (coachingBarButtonStyle) {
            Orange2PillButton(
                text = stringResource(id = R.string.unskip),
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = unskip,
            )
        } else {

            NewOrangeOnOrangePillCompat(
                text = stringResource(id = R.string.unskip),
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = unskip,
            )
        }
    }
}

@Composable
fun ActiveOrderHeader(
    termId: Int,
    selectionsMadeCopy: String,
    allSelectionsMade: Boolean,
) {



    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start   = 16.dp,
                top     = 8.dp,
                end     = 16.dp,
                bottom  = 8.dp,
            ),
    ) {
        // The context is read here during composition because LocalContext cannot be read inside
        // the semantics block or the click lambda. Both of those use this captured value.
        val context = LocalContext.current
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            StatusCircle(
                modifier = Modifier.align(Alignment.CenterVertically),
                color =  if (allSelectionsMade) CyvitecGreen else CyvitecOrange
            )

            Text(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .semantics {
                        // Uses the shared helper from the order package
                        contentDescription = com.cyvitec.cyvitec.order.getAccessibilityDescriptionActiveOrder(
                            selectionsMadeCopy,
                            context)
                    },

                text = selectionsMadeCopy,
            )
        }

        // Opens WeekOverWeekActivity for this termId. The intent is built from the context
        // captured above.
        NewOrangeOnOrangePillCompat(
            Modifier.align(Alignment.CenterEnd),
            text = stringResource(id = R.string.skip_adjust),
            onClick = {
                context.startActivity(WeekOverWeekActivity.startIntent(context, termId, "order_tab"))
            }
        )
    }

}

/**
 * Parses copy of the form "selected/total ..." into a spoken description. Example: for "3/6
 * Meals", split gives "3" and "6 Meals"; the regex finds the standalone 1–2 digit number 6; since
 * 3 is neither 0 nor 6, the result is cd_meals_selection(3, 6). "6/6 Meals" gives
 * cd_all_meals_selected and "0/6 Meals" gives cd_0_meals_selected.
 */
fun getAccessibilityDescriptionActiveOrder(text: String, context: Context): String {
    val parts = text.split("/")
    // Any part that does not parse counts as 0. For example, "3 / 6" leaves "3 " before the slash,
    // which fails toIntOrNull, so the zero-selected text is chosen.
    val numSelected = parts.getOrNull(0)?.toIntOrNull() ?: 0
    // Word boundaries keep the match to a whole one- or two-digit number. A three-digit count, or
    // text with no slash, leaves total at 0.
    val total = Regex("\\b(\\d{1,2})\\b").find(parts.getOrNull(1) ?: "")?.value?.toIntOrNull() ?: 0

    return when {
        // The zero check comes first, so "0/0" reads as zero selected rather than all selected.
        numSelected == 0 -> context.getString(R.string.cd_0_meals_selected)
        numSelected == total -> context.getString(R.string.cd_all_meals_selected)
        else -> context.getString(R.string.cd_meals_selection, numSelected, total)
    }
}

@LightAndDarkPreviews
@Composable
fun InactiveHeaderPreview() {
    CyvitecThemePreview {
        InactiveHeader()
    }
}

@Composable
fun InactiveHeader() {
    // Text-only header with no button, shown for inactive terms and terms with no meal plan.
    SimpleHeader(
        color = grey8(),
        title = stringResource(id = R.string.sign_up_for_deliveries),
    )
}

/**
 * resumePlan defaults to a no-op, so the previews can render the header without a handler.
 */
@Composable
fun PausedHeader(
    resumePlan: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start   = 16.dp,
                top     = 8.dp,
                end     = 16.dp,
                bottom  = 8.dp,
            ),
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A grey marker stands for the paused state, in place of the orange or green used by
            // active orders.
            StatusCircle(
                modifier = Modifier.align(Alignment.CenterVertically),
                color = grey8()
            )
            Text(
                modifier = Modifier
                    .padding(start = 8.dp),
                text = stringResource(
                    id = R.string.plan_paused
                )
            )
        }

        Orange2PillButton(
            text = stringResource(id = R.string.resume_plan),
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = resumePlan,
        )
    }
}

@LightAndDarkPreviews
@Composable
fun previewPausedHeader() {
    CyvitecThemePreview() {
        PausedHeader()
    }
}

@LightAndDarkPreviews
@Composable
fun PausedHeaderPreview() {
    CyvitecThemePreview {
        PausedHeader {
        }
    }
}

@Composable
fun NoPlanSignUpHeader(
    redirectFlowStatus: SignUpRedirectState
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start   = 16.dp,
                top     = 8.dp,
                end     = 16.dp,
                bottom  = 8.dp,
            ),
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            StatusCircle(
                modifier = Modifier.align(Alignment.CenterVertically),
                color = CyvitecOrange
            )
            Text(
                modifier = Modifier
                    .padding(start = 8.dp),
                text = stringResource(
                    id = R.string.no_meal_plan
                )
            )
        }

        // Read during composition so the click lambda below can start activities with it.
        val context = LocalContext.current
        Orange2PillButton(
            text = stringResource(id = R.string.sign_up),
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = {
                logFs(
                    AnalyticEvent.TappedMenuCtaGetStarted
                )

                if (redirectFlowStatus is SignUpRedirectState.WebFlow) {
                    // Opens the state's signUpUrl in a web view, tagged with a fixed utmSource and
                    // the dismiss path from webSignUpDismissPath().
                    context.startWebviewSignUp(
                        WebViewConfig(
                            url = redirectFlowStatus.signUpUrl,
                            utmSource = "SignUpMenuStaticHeader",
                            dismissPath = webSignUpDismissPath()
                        )
                    )
                } else if (redirectFlowStatus is SignUpRedirectState.InAppFlow) {
                    context.startInAppSignupFlow()
                } else {
                    // Do nothing
                }
            },
        )
    }
}

@LightAndDarkPreviews
@Composable
fun NoPlanSignUpHeaderPreview() {
    CyvitecThemePreview {
        // The None state renders the header, but its button does nothing apart from logging.
        NoPlanSignUpHeader(SignUpRedirectState.None)
    }
}

@Composable
fun NoMenuHeader() {

    // Lime marker with the no-menu text, with no action button.
    SimpleHeader(
        color = CyvitecLime,
        title = stringResource(id = R.string.no_menu),
    )

}


@Composable
fun SimpleHeader(
    color: Color,
    title: String
) {

    // Unlike the Box headers, padding here is 16.dp on every side. The marker is centered
    // vertically by the Row itself instead of by a per-child modifier.
    return Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StatusCircle(
            size = 10.dp,
            color =  color
        )

        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = title,
            )
    }
}

@LightAndDarkPreviews
@Composable
fun FutureTearmHeaderPreview() {
    CyvitecThemePreview {
        // Only termId and deliveryCountString are read by FutureTermHeader. The empty daysLeft and
        // dateString have no effect on the preview.
        FutureTermHeader(
            HomeScreenData.TermView.FutureMenu(
                daysLeft = "",
                dateString = "",
                termId = 14,
                deliveryCountString = "3/6 Meals",
            )
        )
    }
}

@Composable
fun FutureTermHeader(
    data: HomeScreenData.TermView.FutureMenu
) {

    // SpaceBetween pushes the button to the end edge, so no Box is needed here. The text shows
    // deliveryCountString without a status marker.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start   = 16.dp,
                top     = 8.dp,
                end     = 16.dp,
                bottom  = 8.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = data.deliveryCountString,
        )

        val context = LocalContext.current
        NewOrangeOnOrangePillCompat(
            text = stringResource(id = R.string.skip_adjust),
            onClick = {
                context.startActivity(WeekOverWeekActivity.startIntent(context = context,  data.termId, "order_tab"))

            }
        )
    }

}

@LightAndDarkPreviews
@Composable
fun StatusCirclePreview() {
    CyvitecThemePreview {
        // The white background keeps the three marker colors visible in the dark-theme preview as
        // well.
        Column(
            modifier = Modifier.background(CyvitecWhite)
        ) {

            StatusCircle(
                modifier = Modifier.padding(16.dp),
                size = 10.dp,
                color =  CyvitecOrange
            )

            StatusCircle(
                modifier = Modifier.padding(16.dp),
                size = 10.dp,
                color =  CyvitecLime
            )

            StatusCircle(
                modifier = Modifier.padding(16.dp),
                size = 10.dp,
                color =  CyvitecGreen
            )

        }
    }
}

@Composable
fun StatusCircle(
    modifier: Modifier = Modifier,
    size: Dp = 10.dp,
    color: Color = CyvitecOrange
) {
    // drawCircle with only a color fills a circle centered in the canvas whose radius is half the
    // smaller side, so the dot always matches the given size.
    Canvas(
        modifier = modifier
            .size(size),
        onDraw = {
            drawCircle(color)
        }
    )
}


@Composable
fun StatusDashedCircle(
    modifier: Modifier = Modifier,
    size: Dp = 10.dp,
    color: Color = grey9()
) {
    // Draws an outlined circle with a dashed stroke instead of a filled dot. The color defaults to
    // the theme's grey9().
    Canvas(
        modifier = modifier
            .size(size),
        onDraw = {

            val dashLength = 15f  // Length of each dash
            val gapLength = 5f    // Length of each gap
            drawCircle(
                color = color,
                style = Stroke(
                    width = 5f,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(dashLength, gapLength),
                        phase = 0f
                    )
                )
            )
        }
    )
}

@LightAndDarkPreviews
@Composable
fun StatusDashedCirclePreview() {
    CyvitecThemePreview {
        // Uses every default: a 10.dp circle in grey9().
        StatusDashedCircle()
    }
}
