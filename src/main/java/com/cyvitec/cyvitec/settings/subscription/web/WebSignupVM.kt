/*
 * Drives a web sign-up screen through a state flow. On success it refreshes the user and term
 * statuses in a coroutine and may take a term id from the returned URL; finish then emits that
 * term, or a fallback, as the final state.
 */
package com.cyvitec.cyvitec.settings.subscription.web

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.extension.valueList
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WebSignupVM @Inject constructor(
    private val currentUser: CurrentUser,
private val termStatusUsecase: TermStatusUsecase,
    private val selectionHelper: SelectionHelper,
    private val termHelper: TermHelper
) : ViewModel() {

/**
 * Flow order: WebSignupInProgress, then Loading and SignUpComplete from signUpSuccess, then Finish
 * with the term from finish.
 */
sealed class WebSignUpState(){
    data object WebSignupInProgress : WebSignUpState()
    data object Loading : WebSignUpState()
    data object SignUpComplete : WebSignUpState()
    data class Finish(val termId: Int) : WebSignUpState()
}

    private val _webSignupState = MutableStateFlow<WebSignUpState>(WebSignUpState.WebSignupInProgress)
    val webSignupState = _webSignupState.asStateFlow()



    /**
     * Null until handleUrl reads a numeric id.
     */
    private var _selectedTerm = MutableStateFlow<Int?>(null)

    fun signUpSuccess(url : String?){
        viewModelScope.launch {
            _webSignupState.value = WebSignUpState.Loading
        updateUser()
            _webSignupState.value = WebSignUpState.SignUpComplete
        }
        // Does not wait for the refresh coroutine launched above.
        handleUrl(url)
    }

    private suspend fun updateUser(){
        currentUser.globalUserUpdate()
        // Forced refresh so the selection helper is set up from fresh statuses.
        termStatusUsecase.get(forceRefresh = true).let { termStatuses ->
        selectionHelper.setUp(termStatuses.valueList())
    }
    }


    fun finish() {
        viewModelScope.launch {
            // Falls back to the next term with meals, then 0.
            val termId = _selectedTerm.value ?: termHelper.nextTermWithMeals()?.termID ?: 0
            _webSignupState.value = WebSignUpState.Finish(termId)
        }
    }

    // Picks the term id out of a ".../menu/<termId>?..." URL; "current" leaves the selection unset.
    private fun handleUrl(url: String?) {
        // For ".../menu/42?x=1" this yields "42" and selects 42; a URL without the marker or a
        // non-numeric id changes nothing.
        url?.split(MENU)?.getOrNull(1)?.split("?")?.getOrNull(0)?.let {
            if(it != CURRENT){
                it.toIntOrNull()?.let { termId ->
                    _selectedTerm.value = termId
                }
            }
        }
    }



}

private const val MENU = "/menu/"

private const val CURRENT = "current"
