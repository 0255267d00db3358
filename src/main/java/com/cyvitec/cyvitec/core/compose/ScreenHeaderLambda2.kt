/*
 * Shows a ScreenHeader titled from the my_orders string resource and passes an empty string as the
 * button text.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvitec.cyvitec.R

@Composable
fun ScreenHeaderLambda2() {
    ScreenHeader(
        title = stringResource(
            id = R.string.my_orders
        ),
        buttonText = ""
    )
}
