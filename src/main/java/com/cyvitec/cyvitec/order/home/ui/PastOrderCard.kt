/*
 * Draws one tappable row for a past order: a green status dot and the order's display date on the
 * left, and a track-order button on the right when a tracking link exists. Tapping the row opens
 * the order history screen. The button logs an analytics event and opens the tracking link in a
 * custom tab. Both actions use the Android context read during composition.
 */
package com.cyvitec.cyvitec.order.home.ui

import android.content.Intent
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.theme.grey2
import com.cyvitec.cyvitec.core.compose.theme.marketplaceCornerShape
import com.cyvitec.cyvitec.core.compose.theme.cyvitecGreen
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.extension.launchCustomTabUrl
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.order.home.HomeScreenData
import com.cyvitec.cyvitec.subscription.orderhistory.OrderHistoryActivity

@LightAndDarkPreviews
@Composable
fun PastOrderPreview() {
    CyvitecThemePreview {
    }
}

@Composable
fun PastOrderCard(pastOrder: HomeScreenData.PastOrder) {
    // Read once during composition and captured by both click lambdas below.
    val context = LocalContext.current
    // Modifiers apply in order, so the 16dp horizontal padding sits outside the clickable area and
    // the border, leaving a margin that does not respond to taps.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clickable {
                context.startActivity(
                    Intent(
                        context,
                        OrderHistoryActivity::class.java
                    )
                )
            }
            .border(
                1.dp,
                grey2(),
                marketplaceCornerShape
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Has its own 16dp padding so the dot and date sit inset from the outer border.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            StatusCircle(
                size = 10.dp,
                color = cyvitecGreen
            )
            Text(
                text = pastOrder.displayDate,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
        // A link that is empty or only whitespace, such as " ", hides the button, leaving only the
        // dot and date in the row.
        if (pastOrder.trackingLink.isNotBlank()) {
            BasicTextButton(
                text = stringResource(id = R.string.track_order),
                modifier = Modifier.padding(end = 16.dp),
                onClick = {
                    logFs(AnalyticEvent.OpensOrderTracking)
                    context.launchCustomTabUrl(pastOrder.trackingLink)
                }
            )
        }
    }
}
