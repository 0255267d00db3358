/*
 * Loads the tutorial list from CDNApiService and exposes the entry matching a given id. The UI
 * observes it through two Compose states: viewState, which moves from Loading to
 * TutorialDetailLoaded, and tutorialDetailTitle.
 */
package com.cyvitec.cyvitec.basketvala.tutorialdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CDNApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class TutorialDetailViewModel @Inject constructor(
    private val cdnApiService: CDNApiService,
) : ViewModel() {
    val tutorialDetailTitle: MutableState<String> = mutableStateOf("")
    /**
     * Only a successful response that contains the requested id leaves Loading. A failure or an
     * absent id keeps it at Loading.
     */
    val viewState: MutableState<TutorialDetailUiState> = mutableStateOf(
        value = TutorialDetailUiState.Loading,
    )

    fun setUp(tutorialId: String) {
        viewModelScope.launch {
            val result = cdnApiService.getTutorials()
            when (result) {
                is ApiResult.Success -> {
                    // With duplicate ids, the first match in list order wins.
                    val currentTutorial =
                        result.value.firstOrNull { tutorial -> tutorial.id == tutorialId }
                    if (currentTutorial != null) {
                        viewState.value = TutorialDetailUiState.TutorialDetailLoaded(
                            tutorial = currentTutorial,
                        )
                        // A null title leaves tutorialDetailTitle at its previous value, which
                        // starts as the empty string.
                        currentTutorial.title?.let { title -> tutorialDetailTitle.value = title }
                    }
                }

                is ApiResult.Failure.ApiFailure -> {
                    // This branch must stay before the general Failure branch, since that branch
                    // would also match an ApiFailure and its error would go unlogged.
                    Timber.e("Api Failed to fetch tutorial response" + result.error)
                }

                is ApiResult.Failure -> {
                    Timber.e("Failed to fetch tutorial response")
                }
            }
        }
    }
}
