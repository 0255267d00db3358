/*
 * Sealed two-case outcome: Success carries a survey URL string and Error carries a message, both
 * defaulting to empty.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek

sealed class SkipResult {
    data class Success(
        val surveyUrl: String = ""
    ) : SkipResult()
    data class Error(
        val error: String = ""
    ) : SkipResult()
}
