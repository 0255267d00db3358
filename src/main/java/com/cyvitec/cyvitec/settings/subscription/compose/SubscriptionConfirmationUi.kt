/*
 * Renders a read-only summary for confirming a subscription, with four sections for address,
 * payment, meal plan and terms, each a labelled icon heading followed by text, and then a button.
 * The three value strings are shown exactly as the caller passes them, and the button only calls
 * the showTerms callback.
 */
package com.cyvitec.cyvitec.settings.subscription.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.LibraryBooks
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.TextWithLeadingIcon
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

/**
 * Each value section is a TextWithLeadingIcon heading with 16dp below it, then the value in h3,
 * then a 36dp spacer before the next heading; the terms section shows fixed resource text in h4
 * instead of a caller value.
 */
@Composable
fun SubscriptionConfirmationUi(
    address: String,
    paymentString: String,
    planDetails: String,
    showTerms: () -> Unit
) {
    Surface {
        // Padding is applied before verticalScroll, so the 16dp margin stays fixed around the
        // viewport while the content scrolls inside it, and a tall summary can still be scrolled
        // down to the terms button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextWithLeadingIcon(
                Modifier.padding(bottom = 16.dp),
                stringResource(id = R.string.address),
                Icons.Filled.LocalShipping
            )
            Text(address, style = cyvitecTypography.h3)
            Spacer(modifier = Modifier.height(36.dp))
            TextWithLeadingIcon(
                Modifier.padding(bottom = 16.dp),
                stringResource(id = R.string.payment),
                Icons.Filled.CreditCard
            )
            Text(paymentString, style = cyvitecTypography.h3)
            Spacer(modifier = Modifier.height(36.dp))
            TextWithLeadingIcon(
                Modifier.padding(bottom = 16.dp),
                stringResource(id = R.string.meal_plan),
                Icons.Filled.ShoppingCart
            )
            Text(planDetails, style = cyvitecTypography.h3)
            Spacer(modifier = Modifier.height(36.dp))
            TextWithLeadingIcon(
                Modifier.padding(bottom = 16.dp),
                stringResource(id = R.string.terms_and_conditions),
                Icons.Filled.LibraryBooks
            )
            Text(
                stringResource(id = R.string.terms_and_conditions_details),
                style = cyvitecTypography.h4
            )
            // The button is centred under the terms text with 8dp above it; a tap only calls
            // showTerms, so what gets shown is up to the caller.
            BasicTextButton(
                text = stringResource(R.string.view_terms_of_service),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp),
                onClick = { showTerms() }
            )
        }

    }
}

@LightAndDarkPreviews
@Composable
fun SubscriptionConfirmationUiPreview() {
    CyvitecThemePreview {
        // The address contains a newline, so the preview shows a value running over two lines
        // under its heading.
        SubscriptionConfirmationUi(
            address = "123 Sample Street\nSpringfield ST 00000",
            paymentString = " $35.75",
            planDetails = "Weekly ( 6 Meals : $60 )",
            showTerms = {}
        )
    }
}
