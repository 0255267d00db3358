/*
 * Runs a two-step sign-up flow over one shared form. The name step validates names and asks for
 * navigation to the email/password step. The final submit validates every field and then calls the
 * create-user API inside viewModelScope. Three state flows carry separate signals: viewState
 * carries loading and success, errorState carries an error the screen dismisses with clearError,
 * and navigationState carries a request the screen resets with navigationHandled. When the API
 * call succeeds, the user and token are stored in preferences, the current user is set and the
 * push token is updated.
 */
package com.cyvitec.cyvitec.start.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.start.LoginApiService
import com.cyvitec.cyvitec.start.PushUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CreateAccountViewModel @Inject constructor(
    private val loginApiService: LoginApiService,
    private val pushUseCase: PushUseCase,
    private val prefs: CyvitecPreferences,
    private val currentUser: CurrentUser
    ): ViewModel() {

    /**
     * Both sign-up screens edit this one form holder, so the names typed on the first step are
     * still there when the final submit builds the request.
     */
    val state = SignUpState()

    private val _viewState = MutableStateFlow<CreateAccountState>(CreateAccountState.Start)
    val viewState: StateFlow<CreateAccountState> = _viewState.asStateFlow()

    private val _errorState = MutableStateFlow<CreateError>(CreateError.None)
    val errorState: StateFlow<CreateError> = _errorState.asStateFlow()

    private val _navigationState = MutableStateFlow<NavState>(NavState.None)
    val navigationState: StateFlow<NavState> = _navigationState.asStateFlow()

    fun clearError() = _errorState.update { CreateError.None }

    /**
     * The screen calls this once it has acted on a navigation state.
     */
    fun navigationHandled() = _navigationState.update { NavState.None }

    /**
     * Validating here also sets each name field's error flag, so the screen shows which name is
     * missing when InvalidSubmission is raised.
     */
    fun goToEmail() {
        if (state.isNameValid()) {
            logFs(AnalyticEvent.UserRegisterDoneName)
            _navigationState.update { NavState.EmailPasswordScreen }
        } else {
            _errorState.update { CreateError.InvalidSubmission }
        }
    }

    fun doSignUp() {
        logFs(AnalyticEvent.UserSubmitRegistration)
        viewModelScope.launch {
            // The check marks every invalid field as it runs, and invalid input never reaches the
            // network call.
            if (state.isValid()) {
                signUp()
            } else {
                _errorState.update { CreateError.InvalidSubmission }
            }
        }
    }

    private suspend fun signUp() {
        // Loading is set before the suspending request and is replaced by Success or Start once
        // the request ends.
        _viewState.update { CreateAccountState.Loading }
        val result = loginApiService.createUser(createRequest = state.createRequest())

        if (result is ApiResult.Success) {
            logFs(AnalyticEvent.UserRegistered(""))
            prefs.updateUserCache(result.value.user.toUser())
            prefs.jwtToken = result.value.token

            val user = result.value.user.toUser()
            currentUser.set(user)
            // The user is built from the response and then used to register its push tokens.
            pushUseCase.updateUserPushToken(user.userId, user.fcmTokens_2)

            logFs(AnalyticEvent.UserLoggedIn)
            _viewState.update { CreateAccountState.Success }

        } else {
            _viewState.update { CreateAccountState.Start }
            // Only an HTTP failure carries a decoded error body. Network and other failures give a
            // null here and fall through to GenericError.
            val failure = (result as? ApiResult.Failure.HttpFailure)?.error
            if (failure != null) {
                val errorMessage = failure.message ?: ""
                // The message must match exactly: "UserExists" or "UniqueConstraint" shows
                // ExistingAccount, and any other message, or none, shows GenericError.
                if (errorMessage in listOf("UserExists", "UniqueConstraint")) {
                    existingAccount()
                } else {
                    _errorState.update { CreateError.GenericError }
                }
            } else {
                _errorState.update { CreateError.GenericError }
            }
        }
    }

    private fun existingAccount(): Job = viewModelScope.launch {
        _errorState.update { CreateError.ExistingAccount }
    }
}
