package com.cyvitec.cyvitec.start.signup

/**
 * None is the starting value. In this model only goToEmail changes it.
 */
sealed class NavState {
    object None : NavState()
    object ToLogin : NavState()
    object EmailPasswordScreen: NavState()
    object NameScreen : NavState()
}
