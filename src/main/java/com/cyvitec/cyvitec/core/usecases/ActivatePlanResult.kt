/*
 * Two-case outcome, success or error, carrying no further data.
 */
package com.cyvitec.cyvitec.core.usecases

sealed class ActivatePlanResult {

    data object Success : ActivatePlanResult()

    data object Error : ActivatePlanResult()
}
