package com.cyvitec.cyvitec.start.signup

/**
 * None is the starting value, and the value again once the screen has navigated.
 */
sealed class NavState {
    object None : NavState()
    object ToLogin : NavState()
    object EmailPasswordScreen: NavState()
    object NameScreen : NavState()
}
