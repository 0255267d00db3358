package com.cyvitec.cyvitec.start.signup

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
