package com.cyvitec.cyvitec.start.signup

import com.cyvitec.cyvitec.start.StartDestinations

/**
 * Navigation routes for the account creation flow.
 */
object CreateAccountDestinations {
    /**
     * CreateAccountTopBar compares the current route to NameScreen, so renaming this changes its
     * analytics value.
     */
    const val NameScreen = "create_account_name"
    const val AccountDetailsScreen = "create_account_details"
}

/**
 * The login screen in the start graph, the way out of the sign-up flow.
 */
object Login {
    const val route = StartDestinations.Login
}

/**
 * The step asking for email and password; its top bar hides the Login action.
 */
const val EMAIL_CREDENTIALS = CreateAccountDestinations.AccountDetailsScreen
