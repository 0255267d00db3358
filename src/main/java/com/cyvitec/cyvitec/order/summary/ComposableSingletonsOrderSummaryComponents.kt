/*
 * Holds two composable lambdas as shared singleton values: a close icon tinted orange, and a price
 * detail card showing fixed sample prices and a plan name.
 */
package com.cyvitec.cyvitec.order.summary

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange2

object ComposableSingletonsOrderSummaryComponents {

    // Close icon tinted in orange
    internal val lambda_1: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, "close", tint = CyvitecOrange2)
    }

    // Price detail card filled with sample values
    internal val lambda_2: @Composable () -> Unit = {
        PriceDetailCard(PriceDetails("$11.99", "$11.99", "3 Meal Plan", "$11.99", "$11.99"))
    }
}
