/*
 * Callback that clears the view model's error when it is called.
 */
package com.cyvitec.cyvitec.start.signup

class ClearErrorAction(private val viewModel: CreateAccountViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.clearError()
    }
}
