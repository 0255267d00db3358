/*
 * Holds fixed composable lambdas for the setup-tips screen as object properties, so each is one
 * shared instance. They fill content, empty and icon slots, or drive SetupHelpTipsUI with local
 * state.
 */
package com.cyvitec.cyvitec.oven.setuphelp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.cyvitec.cyvitec.R

@Suppress("ObjectPropertyName")
object SetupHelpTipsUISingletons {
    /**
     * Takes PaddingValues but discards them, so SetupTipContent gets no inset from the surrounding
     * layout.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable (PaddingValues) -> Unit = { _ ->
        SetupTipContent()
    }

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-2`: @Composable () -> Unit = {
    }

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-3`: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(R.string.content_description_nav_back),
        )
    }

    /**
     * Remembers the hours text as state so it survives recomposition; both callbacks passed after
     * it do nothing.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-4`: @Composable () -> Unit = {
        val bottomText = remember { mutableStateOf("9am - 5pm") }
        SetupHelpTipsUI(
            bottomText,
            {},
            {},
        )
    }
}
