package com.cyvitec.cyvitec.order

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange2

/**
 * Filter icon tinted orange, with the menu-filters text as its label.
 */
internal object ComposableSingletonsOrderHeaderKt {
    @JvmField
    val lambda1: @Composable() () -> Unit = {
        Icon(painterResource(R.drawable.filter), stringResource(R.string.menu_filters), tint = cyvitecOrange2)
    }
}
