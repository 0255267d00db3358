package com.cyvitec.cyvitec.order

/**
 * Where a feedback submission stands: Idle before any submit, Loading while it posts, then Success
 * or Failure; None once the result has been dismissed.
 */
sealed class SubmittedFeedbackState {
    data object Idle : SubmittedFeedbackState()
    data object Loading : SubmittedFeedbackState()
    data object Success : SubmittedFeedbackState()
    data object Failure : SubmittedFeedbackState()
    data object None : SubmittedFeedbackState()
}
