/*
 * Keeps two fixed composable lambdas as object properties, so every caller reuses one instance;
 * each shows support hours from a literal string.
 */
package com.cyvitec.cyvitec.oven.setuphelp

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
object SetupHelpContactSupportUiSingletons {
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable () -> Unit = {
        SetupHelpContactUi("9am - 5pm")
    }

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-2`: @Composable () -> Unit = {
        ReportBottomButtons(
            supportHours = "9am - 5pm CST",
        )
    }
}
