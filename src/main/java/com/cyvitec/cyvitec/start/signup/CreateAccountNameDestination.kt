/*
 * Renders the name step of account creation by passing the view model straight to its content
 * composable.
 */
package com.cyvitec.cyvitec.start.signup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun AnimatedVisibilityScope.CreateAccountNameDestination(
    viewModel: CreateAccountViewModel,
    backStackEntry: NavBackStackEntry
) {

    CreateAccountNameContent(viewModel)
}
