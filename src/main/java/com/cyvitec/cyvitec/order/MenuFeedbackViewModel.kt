/*
 * Holds the submission state of a menu rating and moves it from Loading to Success or Failure
 * around a MenuFeedbackUseCase post. It also logs analytics events along the way. Observers read
 * isSubmitted, and setNoneValue and setIdleValue let the UI reset the state after handling a
 * result.
 */
package com.cyvitec.cyvitec.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.logFs

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class MenuFeedbackViewModel @Inject constructor(
    private val menuFeedbackUseCase: MenuFeedbackUseCase
) : ViewModel(), FeedbackStatusInterface {

    private val _isSubmitted = MutableStateFlow<SubmittedFeedbackState>(SubmittedFeedbackState.Idle)
    val isSubmitted: StateFlow<SubmittedFeedbackState> = _isSubmitted

    fun submitMenuFeedback(
        rateValue: Int,
        comments: String,
        termId: Int,
        airtableUri: String
    ) {
        viewModelScope.launch {
            _isSubmitted.value = SubmittedFeedbackState.Loading
            // Analytics are logged before the post, whatever its outcome. The comment event fires
            // only for a non-empty comment, so an empty string produces only the rating event.
            logFs(AnalyticEvent.RatesMenu("$rateValue", "$termId"))
            if (comments.length > 0)
                logFs(AnalyticEvent.SubmitsComment("$termId"))
            if (menuFeedbackUseCase.postMenuFeedback(rateValue, comments, termId, airtableUri)) {
                _isSubmitted.value = SubmittedFeedbackState.Success
            } else {
                _isSubmitted.value = SubmittedFeedbackState.Failure
            }
        }
    }

    override fun setNoneValue() {
        _isSubmitted.value = SubmittedFeedbackState.None
    }

    override fun setIdleValue() {
        _isSubmitted.value = SubmittedFeedbackState.Idle
    }
}
