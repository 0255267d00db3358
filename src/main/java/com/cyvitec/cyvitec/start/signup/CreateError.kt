/*
 * Sign-up error kinds. None means there is no error to show.
 */
package com.cyvitec.cyvitec.start.signup

sealed class CreateError {
    object None: CreateError()
    object InvalidSubmission: CreateError()
    object ExistingAccount: CreateError()
    object GenericError: CreateError()
}
