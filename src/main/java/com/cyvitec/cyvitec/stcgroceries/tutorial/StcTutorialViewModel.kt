/*
 * Requests the STC layout from the CDN service as soon as the view model is built, and publishes a
 * Compose state that the tutorial UI reads. The state starts at Loading and changes at most once,
 * to StcTutorialLoaded, holding one section picked from the layout's root_view.
 */
package com.cyvitec.cyvitec.stcgroceries.tutorial

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CDNApiService
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import com.cyvitec.cyvitec.stcgroceries.models.StcSection
import com.cyvitec.cyvitec.stcgroceries.models.type

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * ViewModel for [StcTutorialActivity]
 */
@HiltViewModel
class StcTutorialViewModel @Inject constructor(
    private val cdnApiService: CDNApiService
) : ViewModel() {

    /**
     * Composables reading value recompose when it is replaced.
     */
    val stcTutorialUiState: MutableState<StcTutorialUiState> =
        mutableStateOf(StcTutorialUiState.Loading)

    init {
        viewModelScope.launch {
            // A non-Success result is ignored, so the screen stays on Loading with no error state.
            cdnApiService.getStcLayout().let { result ->
                if (result is ApiResult.Success) {
                    // Only the first JumboImage section is shown; if root_view has none, the
                    // state stays at Loading.
                    val stcTutorialSection = result.value.root_view.firstOrNull {
                        it.type == StcCardType.JumboImage
                    }
                    stcTutorialSection?.let {
                        stcTutorialUiState.value = StcTutorialUiState.StcTutorialLoaded(it)
                    }
                }
            }
        }
    }

    /**
     * UI state for [StcTutorialActivity]
     */
    sealed class StcTutorialUiState {
        /**
         * Also the lasting state when the request fails.
         */
        object Loading : StcTutorialUiState()
        data class StcTutorialLoaded(val stcSection: StcSection) : StcTutorialUiState()
    }
}
