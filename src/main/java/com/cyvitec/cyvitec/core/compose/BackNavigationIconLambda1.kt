package com.cyvitec.cyvitec.core.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange2

@Composable
fun BackNavigationIconLambda1() {
    // The localized content description lets screen readers announce the back action, and the
    // arrow is tinted cyvitecOrange2.
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = stringResource(id = R.string.content_description_nav_back),
        tint = cyvitecOrange2
    )
}
