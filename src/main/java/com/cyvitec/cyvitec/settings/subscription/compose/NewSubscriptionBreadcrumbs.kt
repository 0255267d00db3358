/*
 * Builds a post-signup screen listing three fixed things to know, each shown as an icon circle
 * beside an underlined title and a description, with a pill button at the bottom.
 * SignUpBreadcrumbUi logs an analytics event when it appears, stacks a heading and three
 * ConfirmationItem rows in a column, and places the button in the same Box. A tap on the button
 * only calls the pickMeals callback it was given. ConfirmationItem takes plain strings and an
 * icon, so its callers resolve string resources first. The remaining functions are preview entry
 * points with no-op callbacks or sample text.
 */
package com.cyvitec.cyvitec.settings.subscription.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.LocalShipping
import androidx.compose.material.icons.outlined.Replay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.theme.backgroundInverseColor
import com.cyvitec.cyvitec.core.compose.theme.grey2
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.logFs

@Composable
fun SignUpBreadcrumbUi(
    pickMeals: () -> Unit
) {
    // Keyed on Unit, the effect runs once each time this screen enters composition, not on every
    // recomposition, so the appear event is logged once per showing.
    LaunchedEffect(Unit) {
        logFs(AnalyticEvent.PostSignupBreadcrumbsDidAppear)
    }

    // The Box lets the column and the button share one area: the column starts at the top while
    // the button is aligned to the bottom edge, so the button stays at the bottom whatever height
    // the three items take.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.things_to_know),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp, bottom = 24.dp),
                style = cyvitecTypography.h1,
            )
            // Each item has 16dp of vertical padding above and below, so with the 16dp spacers the
            // gap from one item's circle to the next is 16 + 16 + 16 = 48dp.
            ConfirmationItem(
                title = stringResource(R.string.bredcrumb_picking_meals),
                subTitle = stringResource(R.string.bredcrumb_picking_meals_details),
                icon = Icons.Outlined.Inventory2
            )
            Spacer(Modifier.height(16.dp))
            ConfirmationItem(
                title = stringResource(R.string.bredcrumb_skip_anytime),
                subTitle = stringResource(R.string.bredcrumb_skip_details),
                icon = Icons.Outlined.Replay
            )
            Spacer(Modifier.height(16.dp))
            ConfirmationItem(
                title = stringResource(R.string.bredcrumb_order_deadline),
                subTitle = stringResource(R.string.bredcrumb_order_deadline_details),
                icon = Icons.Outlined.LocalShipping
            )
            Spacer(Modifier.height(24.dp))
        }
        // A tap only calls the caller's pickMeals; this screen holds no state and does nothing
        // else on click.
        Orange2PillButton(
            Modifier.fillMaxWidth().largePillButton()
                .align(Alignment.BottomCenter),
            stringResource(R.string.pick_meals_button),
            onClick = { pickMeals() }
        )
    }
}

@LightAndDarkPreviews
@Composable
fun SubscriptionConfirmationdUiPreview() {
    CyvitecThemePreview {
        // The trailing lambda is an empty pickMeals, so the button does nothing in the preview.
        SignUpBreadcrumbUi () { }
    }
}

@Composable
fun ConfirmationItemPreviewBig() {
    CyvitecThemePreview {
        // A subtitle several lines long wraps in the text column beside the 72dp circle.
        ConfirmationItem(
            "Picking meals",
            "Every week, you'll be able to pick your own meals. Don't worry, you'll always have time to make your selections.",
            Icons.Outlined.Inventory2
        )
    }
}

@Composable
fun ConfirmationItem(title: String, subTitle: String, icon: ImageVector) {
    // Alignment.Top keeps the circle level with the top of the title even when a long subtitle
    // makes the text column taller than 72dp.
    Row(modifier = Modifier.padding(vertical = 16.dp), verticalAlignment = Alignment.Top) {
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(grey2()),
            contentAlignment = Alignment.TopStart
        ) {
            // A null contentDescription treats the icon as decorative, so screen readers get only
            // the title and subtitle text.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.Center),
                tint = backgroundInverseColor()
            )
        }
        Spacer(Modifier.width(16.dp))
        Column {
            Text(
                text = title,
                modifier = Modifier
                    // Orange underline drawn just below the title
                    .drawBehind {
                        // On a density-2 screen 4dp is 8px, so for a title 40px tall the line's
                        // centre sits at y = 40 + 8 = 48px and its 8px stroke covers 44 to 52px,
                        // that is 2dp to 6dp below the text; drawBehind does not change layout, so
                        // the 16dp spacer below is what keeps the subtitle clear of the line.
                        drawLine(
                            color = CyvitecOrange,
                            strokeWidth = 4.dp.toPx(),
                            start = Offset(0f, size.height + 4.dp.toPx()),
                            end = Offset(size.width, size.height + 4.dp.toPx())
                        )
                    },
                style = cyvitecTypography.h6
            )
            Spacer(Modifier.height(16.dp))
            Text(text = subTitle, style = cyvitecTypography.body2)
        }
    }
}

@LightAndDarkPreviews
@Composable
fun ConfirmationItemPreview() {
    CyvitecThemePreview {
        ConfirmationItem("Title", "Description", Icons.Outlined.Inventory2)
    }
}

@Preview
@Composable
private fun SignUpBreadcrumbUiPreview1() {
    SignUpBreadcrumbUi {

    }
}

@Preview
@Composable
private fun SignUpBreadcrumbUiPreview2() {
    SignUpBreadcrumbUi {

    }
}
