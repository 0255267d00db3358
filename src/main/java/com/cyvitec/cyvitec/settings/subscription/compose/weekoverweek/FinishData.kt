/*
 * Three singleton outcomes: not finished, finished without changes, or finished with changes, each
 * matchable exhaustively in a when.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek

sealed class FinishData {
    data object NotFinished : FinishData()
    data object FinishNoChanges : FinishData()
    data object FinishedWithChanges : FinishData()
}
