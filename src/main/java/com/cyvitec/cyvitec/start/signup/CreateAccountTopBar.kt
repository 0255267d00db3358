package com.cyvitec.cyvitec.start.signup

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.TopAppBarImpl
import com.cyvitec.cyvitec.core.logFs

@Composable
fun CreateAccountTopBar(animatedNavController: NavHostController, navController: NavController) {
    TopAppBarImpl(
        title = "",
        onBackClick = {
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
