/*
 * Fixed set of account-creation states, where Loading makes the flow show a spinner.
 */
package com.cyvitec.cyvitec.start.signup

sealed class CreateAccountState {
    object Loading: CreateAccountState()
    object Start: CreateAccountState()
    object Success: CreateAccountState()
}
