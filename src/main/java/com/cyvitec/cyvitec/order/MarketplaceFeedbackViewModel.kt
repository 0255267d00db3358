/*
 * Holds the submission state of a marketplace feedback form. As MarketplaceFeedbackUseCase posts
 * the feedback, the state moves from Loading to Success or Failure. The UI observes isSubmitted
 * and calls setNoneValue or setIdleValue to move the state on once a result has been handled.
 */
package com.cyvitec.cyvitec.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class MarketplaceFeedbackViewModel @Inject constructor(
    private val marketplaceFeedbackUseCase: MarketplaceFeedbackUseCase
) : ViewModel(), FeedbackStatusInterface {

    private val _isSubmitted = MutableStateFlow<SubmittedFeedbackState>(SubmittedFeedbackState.Idle)
    val isSubmitted: StateFlow<SubmittedFeedbackState> = _isSubmitted

    fun submitFeedback(
        rateValue: Int,
        comments: String,
        title: String,
        subtitle: String,
        airTableUri: String,
        promptId: String
    ) {
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Each call starts its own coroutine, so if calls overlap, whichever post finishes last
        // sets the final state.
        viewModelScope.launch {
            _isSubmitted.value = SubmittedFeedbackState.Loading
            if (marketplaceFeedbackUseCase.postMarketplaceFeedback(
                    rateValue,
                    comments,
                    airTableUri,
                    title,
                    subtitle,
                    promptId
                )
            ) {
                _isSubmitted.value = SubmittedFeedbackState.Success
            } else {
                _isSubmitted.value = SubmittedFeedbackState.Failure
            }

        }
    }

    /**
     * None is a separate state from Idle, which is the initial value of the flow.
     */
    override fun setNoneValue() {
        _isSubmitted.value = SubmittedFeedbackState.None
    }

    override fun setIdleValue() {
        _isSubmitted.value = SubmittedFeedbackState.Idle
    }
}
