package com.cyvitec.cyvitec.start

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.cyvitec.cyvitec.core.compose.defaultAnimatedComposable
import com.cyvitec.cyvitec.start.login.LoginUi
import com.cyvitec.cyvitec.start.signup.CreateAccountUi

/**
 * The start screens: login first, sign-up reachable from it. Both get this controller so each can
 * switch to the other.
 */
@Composable
fun StartNavHost(navController: NavHostController = rememberNavController()) {
    NavHost(navController, startDestination = StartDestinations.Login) {
        defaultAnimatedComposable(StartDestinations.Login) {
            LoginUi(hiltViewModel(), navController)
        }
        defaultAnimatedComposable(StartDestinations.Create) {
            CreateAccountUi(hiltViewModel(), navController)
        }
    }
}
