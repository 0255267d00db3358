/*
 * Shows what follows confirmed meal selections: a centered line saying until when meals can be
 * edited, an optional upsell banner, a half-width pill button for the user's orders and a text
 * button for the order summary. The caller supplies every text, the image URL, the delivery date
 * and all click handlers, and each handler defaults to doing nothing. The showAddMoreMeals flag
 * switches both the wording of the deadline line and whether the banner is drawn. The two previews
 * render the true and false states of that flag.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.UpsellBannerImage
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.grey8
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.logFs

/**
 * Everything is wrapped in CyvitecTheme, so grey8() and cyvitecTypography resolve against this
 * theme, including in light and dark previews.
 */
@Composable
fun BottomSelectionsConfirmed(
    imageUrl: String,
    bannerText: String,
    buttonText: String,
    deliveryDate: String,
    bannerOnClick: () -> Unit = {},
    homeOnClick: () -> Unit = {},
    orderSummaryOnClick: () -> Unit = {},
    showAddMoreMeals: Boolean = true
) {

    CyvitecTheme {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // deliveryDate is the format argument in both branches. With the flag true the
            // edit-or-add wording is used, and with false the edit-only wording.
            val editText = if(showAddMoreMeals) {
                stringResource(id = R.string.edit_or_add_meals_until, deliveryDate)
            } else {
                stringResource(R.string.edit_meals_until, deliveryDate)
            }

            Text(
                text = editText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                color = grey8(),
                textAlign = TextAlign.Center,
                style = cyvitecTypography.body1,
            )

            // With showAddMoreMeals false, the column holds only the deadline text and the two
            // buttons, so bannerOnClick can never fire.
            if (showAddMoreMeals) {
                Box(
                    modifier = Modifier.padding(
                        horizontal = 24.dp,
                        vertical = 24.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    UpsellBannerImage(imageUrl, bannerText, buttonText, bannerOnClick)
                }
            }

            // fillMaxWidth(0.5F) with horizontal centering gives a button half the column's width,
            // centered. The analytics event is logged first, and then homeOnClick runs.
            Orange2PillButton(
                modifier = Modifier.Companion
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(0.5F),
                text = stringResource(R.string.my_orders),
                onClick = {
                    logFs(AnalyticEvent.OrderMyOrdersCta)
                    homeOnClick()
                }
            )

            // orderSummaryOnClick is passed straight through, so this button logs no analytics
            // event, unlike the pill button above.
            BasicTextButton(
                text = stringResource(R.string.order_summary),
                modifier = Modifier.Companion
                    .align(Alignment.CenterHorizontally),
                onClick = orderSummaryOnClick
            )
        }
    }
}

@LightAndDarkPreviews
@Composable
fun BottomSheetContentSelectionsConfirmedPreview(
) {
    // An empty deliveryDate is passed, so the deadline line renders without a date.
    // showAddMoreMeals keeps its default of true.
    BottomSelectionsConfirmed(
        imageUrl = "https://cdn.shop.example/mapp/aov_banner_2.jpg",
        bannerText = "Want more meals this week?",
        buttonText = "Add more meals",
        deliveryDate = ""
    )
}

@LightAndDarkPreviews
@Composable
fun BottomSheetContentSelectionsConfirmedFalsePreview() {
    BottomSelectionsConfirmed(
        imageUrl = "https://cdn.shop.example/mapp/aov_banner_2.jpg",
        bannerText = "Want more meals this week?",
        buttonText = "Add more meals",
        showAddMoreMeals = false,
        deliveryDate = ""
    )
}
