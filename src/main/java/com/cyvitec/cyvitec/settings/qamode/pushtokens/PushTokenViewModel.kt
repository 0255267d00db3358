/*
 * Exposes a user's push tokens to a QA-mode screen as Compose state and deletes them through the
 * API. Creation loads the token map once and publishes Empty or ShowContent. Deletion edits the
 * shown list only after the server reports success.
 */
package com.cyvitec.cyvitec.settings.qamode.pushtokens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.network.PushTokenRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PushTokenViewModel @Inject constructor(
  private val currentUser: CurrentUser,
  private val cyvitecPreferences: CyvitecPreferences,
  private val cyvitecApiService: CyvitecApiService
) : ViewModel() {
  val state: MutableState<PushTokenState> = mutableStateOf<PushTokenState>(PushTokenState.Loading)

  init {
    viewModelScope.launch {
      // With no current user the coroutine ends here and state stays Loading.
      val currentUser = currentUser.get() ?: return@launch
      // Each map entry becomes one PushToken, with the key as deviceId and the value as token.
      val tokens = currentUser.allTokens.map {
        PushToken(
          deviceId = it.key,
          token = it.value
        )
      }

      if (tokens.isEmpty()) {
        state.value = PushTokenState.Empty
      } else {
        state.value = PushTokenState.ShowContent(tokens = tokens)
      }
    }
  }

  fun deleteToken(token: PushToken) {
    viewModelScope.launch {
      val response = cyvitecApiService.removePushToken(
        userId = cyvitecPreferences.userId(),
        body = PushTokenRequest.forOneToken(token.token)
      )
      if (response is ApiResult.Success) {
        // This local name shadows the property, so the write below qualifies it with
        // this@PushTokenViewModel; outside ShowContent nothing changes.
        val state = state.value as? PushTokenState.ShowContent ?: return@launch
        val tokens = state.tokens.filter { it != token }
        this@PushTokenViewModel.state.value = PushTokenState.ShowContent(tokens = tokens)
      }
    }
  }
}
