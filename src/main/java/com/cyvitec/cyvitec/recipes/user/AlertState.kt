/*
 * Closed set of singleton alert outcomes, so a when over AlertState can be exhaustive.
 */
package com.cyvitec.cyvitec.recipes.user

sealed class AlertState {
    object Hide: AlertState()
    object SaveSuccess: AlertState()
    object DeleteSuccess: AlertState()
    object SaveFailed: AlertState()
    object GenericError: AlertState()
    object DuplicateSuccessful: AlertState()
}
