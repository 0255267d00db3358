/*
 * Builds the sign-up flow's top bars and its back handling. The back action checks which step is
 * showing, logs an exit event with step "1" for the name screen or "2" for any other route, and
 * only then leaves the flow through the outer navController. CyvitecTopBar is a general bar that
 * takes its back and text actions as lambdas.
 */
package com.cyvitec.cyvitec.start.signup

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.BackNavIcon
import com.cyvitec.cyvitec.core.compose.TopAppBarImpl
import com.cyvitec.cyvitec.core.logFs

@Composable
fun CreateAccountTopBar(animatedNavController: NavHostController, navController: NavController) {
    // The route is read from the inner animated controller when the action runs, so a null
    // destination is logged as step "2".
    TopAppBarImpl(
        title = "",
        action = {
            val destination = if (animatedNavController.currentDestination?.route
                == CreateAccountDestinations.NameScreen
            ) "1" else "2"

            logFs(
                AnalyticEvent.UserExitsRegisterFlow(destination)
            )

            navController.navigateUp()
        }
    )
}

/**
 * The top bar's back action: leaves the sign-up flow through [navController], logging the step
 * ("1" name, "2" details) the user left from.
 */
class BackButtonAction(
    private val route: String?,
    private val navController: NavController
) : () -> Unit {

    /**
     * The route is fixed when the object is built, so the step logged is the one showing at that
     * time, not when the action runs.
     */
    override fun invoke() {
        val step = if (route == CreateAccountDestinations.NameScreen) "1" else "2"
        logFs(AnalyticEvent.UserExitsRegisterFlow(step))
        navController.navigateUp()
    }
}

/**
 * Top bar with a back icon and, when [actionText] is set, a text action at the end.
 */
@Composable
fun CyvitecTopBar(
    title: String,
    buttonAction: () -> Unit,
    actionText: String?,
    onAction: () -> Unit
) {
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = { BackNavIcon(action = buttonAction) },
        actions = {
            actionText?.let {
                // The text button is added only when actionText is non-null.
                TextButton(onClick = onAction) { Text(text = it) }
            }
        },
        backgroundColor = MaterialTheme.colors.background,
    )
}
