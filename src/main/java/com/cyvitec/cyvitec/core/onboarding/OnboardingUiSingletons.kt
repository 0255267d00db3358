/*
 * Holds private composable lambdas for the onboarding UI: a cancel icon tinted orange and an empty
 * content block.
 */
package com.cyvitec.cyvitec.core.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange

/**
 * Because of the RowScope receiver, this can run only as the content of a Row-style slot.
 */
private val dismissIconContent: @Composable() (RowScope.() -> Unit) = {
    Image(
        painter = painterResource(id = R.drawable.ic_cancel),
        contentDescription = "Dismiss",
        colorFilter = ColorFilter.tint(cyvitecOrange)
    )
}

private val emptyContent: @Composable (() -> Unit) = { }
