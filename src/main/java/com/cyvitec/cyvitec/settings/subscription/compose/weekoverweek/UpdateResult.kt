/*
 * Sealed outcome of an update: two payload-free objects, an unavailable-meals case with a required
 * message, and an error with optional text.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek

sealed class UpdateResult {
    data class MealUnavalible(
        val mealsUnavailableForShipPeriodOnNewDay: String
    ) : UpdateResult()
    data class Error(
        val error: String = ""
    ) : UpdateResult()
    data object Success : UpdateResult()
    data object LostMeals : UpdateResult()
}
