package com.cyvitec.cyvitec.start.signup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The caller passes in scrollState so outside code, such as scrollForKeyboardOnFocus, can drive the
 * same scroll position.
 */
@Composable
fun AnimatedVisibilityScope.CreateAccountDetailsDestination(
    viewModel: CreateAccountViewModel,
    scrollState: ScrollState,
    backStackEntry: NavBackStackEntry
) {

    CreateAccountDetailsContent(viewModel, scrollState)

}
