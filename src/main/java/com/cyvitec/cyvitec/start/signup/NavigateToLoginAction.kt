/*
 * Callback that navigates to the login screen by a fixed route string.
 */
package com.cyvitec.cyvitec.start.signup

import androidx.navigation.NavController

class NavigateToLoginAction(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.navigate("login_screen")
    }
}
