/*
 * Drives the login screen. logIn validates the form, posts it to the login API, reads a userId
 * from the returned JWT, saves the token and ids to preferences, then loads the current user and
 * their details. Progress and every failure are published through viewState, with Error carrying
 * string resource ids. resetPassword sends the entered email and reports its outcome through the
 * same viewState.
 */
package com.cyvitec.cyvitec.start.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.toJWT
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentOven
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.loaders.user.UserLoader
import com.cyvitec.cyvitec.core.loaders.user.models.UserDetails
import com.cyvitec.cyvitec.core.utils.EnvironmentUsecase
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.User
import com.cyvitec.cyvitec.start.LoginApiService
import com.cyvitec.cyvitec.start.PushUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginApiService: LoginApiService,
    private val selectionHelper: SelectionHelper,
    private val prefs: CyvitecPreferences,
    internal val userLoader: UserLoader,
    private val currentUser: CurrentUser,
    private val termStatusMap: TermStatusUsecase,
    private val currentOven: CurrentOven,
    private val pushUseCase: PushUseCase,
    private val environmentUsecase: EnvironmentUsecase,
) : ViewModel() {
    /**
     * Form input holder: its validity gates logIn, and it supplies both the login request and the
     * reset email.
     */
    val state = LoginState()
    /**
     * Starts as NotLoggedIn. doLogIn moves it to Loading and then to Success or Error, while
     * resetPassword sets Error for both its success and failure messages.
     */
    val viewState: MutableState<ViewState> = mutableStateOf<ViewState>(ViewState.NotLoggedIn)
    val environmentOveridden: MutableState<Boolean> = mutableStateOf(false)

    init {
        // Checked only at construction. This class sets the flag to true here and never sets it
        // back to false.
        if (environmentUsecase.environmentIsOveridden()) {
            environmentOveridden.value = true
        }
    }

    fun logIn() {
        viewModelScope.launch {
            // An invalid form leaves viewState untouched, so neither Loading nor Error is shown.
            if (state.isValid()) {
                doLogIn()
            }
        }
    }

    private suspend fun initApp(user: User) {
        currentUser.set(user)
        pushUseCase.updateUserPushToken(user.userId, user.fcmTokens_2)
    }

    private suspend fun doLogIn() {

        // Set before the network call so the screen shows progress while getToken suspends.
        viewState.value = ViewState.Loading
        val loginResponse = loginApiService.getToken(state.loginRequest())
        if(loginResponse is ApiResult.Success){
            val jwtToken = loginResponse.value.token
            // A token that fails to parse, or has no integer userId claim, ends the login here
            // with nothing stored and the generic error shown.
            val userId = jwtToken.toJWT()?.claims?.get("userId")?.asInt() ?: run {
                logFs(AnalyticEvent.LoginFailed)
                viewState.value = ViewState.Error(title = R.string.loginErrorTitle, message = R.string.loginErrorPrefix)
                return
            }
            prefs.jwtToken = jwtToken
            prefs.userId = userId
            // Reached after the token and userId are already saved to prefs, so a missing user
            // leaves them stored while the generic error is shown.
            val user = currentUser.get() ?: run {
                viewState.value = ViewState.Error(title = R.string.loginErrorTitle, message = R.string.loginErrorPrefix)
                return
            }

            pushUseCase.updateUserPushToken(user.userId, user.fcmTokens_2)
            prefs.customerId = user.customerId

            initApp(user)
            // User details are loaded on the IO dispatcher only after the user has been set
            // through initApp.
            val userDetails = withContext(Dispatchers.IO) { userLoader.load() }
            updateUserDetails(userDetails)

            logFs(AnalyticEvent.UserLoggedIn)
            finishSuccessfulLogin(user)
        }
        else if(loginResponse is ApiResult.Failure.HttpFailure){
            val errorMessage = loginResponse.error?.message
            var message = R.string.loginErrorPrefix
            // Maps the server's error message: UserNotFound or UnauthorizedRequest give the
            // not-found text, UserLookupError gives the lookup text, and anything else, including
            // a null message, keeps the generic prefix.
            when(errorMessage){
                "UserNotFound", "UnauthorizedRequest" -> message = R.string.loginNotFoundError
                "UserLookupError" -> message = R.string.loginLookupError
            }
            viewState.value = ViewState.Error(title = R.string.loginErrorTitle, message = message)
            logFs(AnalyticEvent.LoginFailed)
        }else{
            // Network, API and unknown failures all end with the generic error.
            logFs(AnalyticEvent.LoginFailed)
            viewState.value = ViewState.Error(title = R.string.loginErrorTitle, message = R.string.loginErrorPrefix)
        }
    }

    private suspend fun updateUserDetails(userDetails: UserDetails) {
        // The oven is stored only when present. termStatuses goes to termStatusMap as given,
        // possibly null, while selectionHelper receives an empty list in place of null.
        userDetails.oven?.let {
            currentOven.set(it)
            prefs.ovenAdded(it)
        }
        termStatusMap.set(userDetails.termStatuses)
        selectionHelper.setUp(userDetails.termStatuses ?: listOf())
    }

    private fun finishSuccessfulLogin(user: User) {
        viewState.value = ViewState.Success
    }

    fun resetPassword(): Job = viewModelScope.launch {
        logFs(AnalyticEvent.TappedForgotPassword)

        val loginResponse = loginApiService.resetPassword(
            LoginApiService.ResetPasswordRequest(
                state.emailState.get(),
            )
        )
        if(loginResponse is ApiResult.Success){
            Timber.i("Password Reset Success")
            logFs(AnalyticEvent.ResetPasswordSuccessful)
            // A successful reset is also shown through ViewState.Error, carrying the success title
            // and message ids in place of the error ones.
            viewState.value = ViewState.Error(
                title = R.string.reset_password_success_title,
                message = R.string.reset_password_sent,
            )
        }
        else if(loginResponse is ApiResult.Failure){
            Timber.i("Could not reset password")
            logFs(AnalyticEvent.ResetPasswordFailed)
            viewState.value = ViewState.Error(
                title = R.string.resetPasswordErrorTitle,
                message = R.string.reset_password_error,
            )
        }
    }

}
