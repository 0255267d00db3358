/*
 * Holds the compose state for the setup-complete screen. At creation it fetches the registration
 * methods from the cache API and fills `imageUrl` from the entry that matches the oven type stored
 * in preferences. `goToTutorial` is switched to `Show` by the screen's tutorial button and read
 * back by the activity.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.V0CacheApiService
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SetupCompleteViewModel @Inject constructor(
    private val cyvitecPreferences: CyvitecPreferences,
    private val v0CacheApiService: V0CacheApiService): ViewModel() {

    val imageUrl = mutableStateOf("")
    val ovenName = mutableStateOf("")
    val goToTutorial: MutableState<TutorialState> = mutableStateOf<TutorialState>(TutorialState.Hidden)

    init {
        loadImageUrl()
    }

    private fun loadImageUrl() {
        viewModelScope.launch {
            // A failed call gives an empty list, so nothing matches and `imageUrl` keeps its
            // initial value.
            val methods = when (val apiResult = v0CacheApiService.getRegistrationMethods()) {
                is ApiResult.Success -> apiResult.value.registrationMethods
                is ApiResult.Failure -> listOf()
            }

            val selectedOven = cyvitecPreferences.ovenType()

            // Each method's `oven_model` is compared with the stored oven type's `toString`;
            // `find` takes the first match, and a missing match or null image leaves `imageUrl`
            // unchanged.
            val selectedModel = methods.find { it.oven_model == selectedOven.toString }
            selectedModel?.image?.let { imageUrl.value = it }
        }
    }

    fun goToTutorial() {
        // The oven type is read again at tap time rather than cached, so the tutorial follows the
        // current preference.
        val selectedOven = cyvitecPreferences.ovenType()
        goToTutorial.value = TutorialState.Show(selectedOven)
    }
}
