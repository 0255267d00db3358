/*
 * Holds Compose state for the support screen: the support content fetched from the CDN cache
 * service, and three selectors for the bottom sheet and the main content. load() sets Loading,
 * then a coroutine in viewModelScope calls getSupportTab and writes SupportContentLoaded or Error.
 * Each bottom-sheet method overwrites one state value, so the last call wins.
 */
package com.cyvitec.cyvitec.support

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CDNCacheApiService
import com.cyvitec.cyvitec.models.Support
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Fetches the support tab at construction, and again on each load() after a failure; the request
 * is cancelled if the ViewModel is cleared first.
 */
@HiltViewModel
class SupportViewModel @Inject constructor(
    private val cdnCacheApiService: CDNCacheApiService,
) : ViewModel() {

    /**
     * Loading is the initial state; a failed fetch gives Error.
     */
    sealed class SupportContentState {
        object Loading : SupportContentState()
        object Error : SupportContentState()
        data class SupportContentLoaded(val support: Support) : SupportContentState()
    }

    val supportContentState =
        mutableStateOf<SupportContentState>(SupportContentState.Loading)

    init {
        load()
    }

    fun load() {
        // Resetting to Loading first means a retry after Error shows loading again.
        supportContentState.value = SupportContentState.Loading
        // Each call starts its own coroutine, so two overlapping load() calls both run, and
        // whichever finishes last sets the state.
        viewModelScope.launch {
            // Every Failure subtype maps to the same Error, so no cause reaches the UI.
            when (val resp = cdnCacheApiService.getSupportTab()) {
                is ApiResult.Success -> {
                    supportContentState.value =
                        SupportContentState.SupportContentLoaded(resp.value)
                }
                is ApiResult.Failure -> {
                    supportContentState.value = SupportContentState.Error
                }
            }
        }
    }

    sealed class BottomSheetUiState {
        object ShowTrackOrderUi : BottomSheetUiState()
    }

    sealed class MainContentUiState {
        object ShowSupportContentUi : MainContentUiState()
    }

    /**
     * Visibility of the sheet is kept apart from which content the sheet shows.
     */
    sealed class BottomSheetExpandedUiState {
        object ShowBottomSheet : BottomSheetExpandedUiState()
        object HideBottomSheet : BottomSheetExpandedUiState()
    }

    val bottomSheetUiState = mutableStateOf<BottomSheetUiState>(BottomSheetUiState.ShowTrackOrderUi)
    val mainContentUiState = mutableStateOf<MainContentUiState>(MainContentUiState.ShowSupportContentUi)
    /**
     * The sheet starts hidden, and resetBottomSheetState and hideBottomSheet both write this same
     * value.
     */
    val bottomSheetExpandedUiState = mutableStateOf<BottomSheetExpandedUiState>(BottomSheetExpandedUiState.HideBottomSheet)

    fun resetBottomSheetState() {
        bottomSheetExpandedUiState.value = BottomSheetExpandedUiState.HideBottomSheet
    }

    fun showSupportContentUi() {
        mainContentUiState.value = MainContentUiState.ShowSupportContentUi
    }

    fun showTrackOrderBottomSheet() {
        bottomSheetUiState.value = BottomSheetUiState.ShowTrackOrderUi
    }

    fun showBottomSheet() {
        bottomSheetExpandedUiState.value = BottomSheetExpandedUiState.ShowBottomSheet
    }

    fun hideBottomSheet() {
        bottomSheetExpandedUiState.value = BottomSheetExpandedUiState.HideBottomSheet
    }
}
