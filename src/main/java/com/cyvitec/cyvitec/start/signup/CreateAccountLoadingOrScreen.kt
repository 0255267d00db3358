/*
 * Chooses between the account-creation screen and a full-screen progress spinner, based on the
 * view model's current state.
 */
package com.cyvitec.cyvitec.start.signup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner

@Composable
fun CreateAccountLoadingOrScreen(
    paddingValues: PaddingValues,
    viewModel: CreateAccountViewModel,
    navController: NavHostController
) {
    // Collecting with lifecycle awareness recomposes on each state change, and every state except
    // Loading, Start and Success included, shows the screen.
    if (viewModel.viewState.collectAsStateWithLifecycle().value !is CreateAccountState.Loading) {
        CreateAccountScreen(viewModel, navController)
    } else {
        FullScreenLoadingSpinner(
            text = stringResource(R.string.createAccountProgressBar)
        )
    }
}
