/*
 * Shows a ScreenHeader whose title and button text both come from localized string resources:
 * my_orders for the title and past_orders for the button.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvitec.cyvitec.R

@Composable
fun ScreenHeaderLambda1() {
    ScreenHeader(
        title = stringResource(
            id = R.string.my_orders
        ),
        buttonText = stringResource(
            id = R.string.past_orders
        )
    )
}
