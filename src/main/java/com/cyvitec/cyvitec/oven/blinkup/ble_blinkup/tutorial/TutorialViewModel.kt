/*
 * Fetches the tutorial list from the CDN service, picks the setup tutorial that matches the oven
 * make, and exposes its pages as jumbo-image cards through a Compose state. The state starts at
 * Loading. setupForOven runs in the view model scope and replaces the state only when a matching
 * tutorial is found.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CDNApiService
import com.cyvitec.cyvitec.models.OvenMake
import com.cyvitec.cyvitec.models.Tutorial
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class TutorialViewModel @Inject constructor(private val cdnApiService: CDNApiService) : ViewModel() {

    /**
     * Compose reads this state. Within this class it only ever moves from Loading to
     * TutorialLoaded.
     */
    val tutorialUiState: MutableState<TutorialUiState> = mutableStateOf(
        TutorialUiState.Loading
    )

    fun setupForOven(ovenMake: OvenMake) {
        viewModelScope.launch {
            val tutorialStages = cdnApiService.getTutorials()
            // If the call fails, the body is null or no tutorial has the chosen id, the state
            // stays unchanged and the UI keeps showing Loading.
            if (tutorialStages is ApiResult.Success) {
                val setUpTutorial: Tutorial? =
                    tutorialStages.value?.find { it.id == getSetUpTutorial(ovenMake) }
                if (setUpTutorial != null) {
                    tutorialUiState.value = TutorialUiState.TutorialLoaded(
                        setUpTutorial.pages.map {
                            StcCard(
                                id = it.id,
                                title = it.subtitle ?: "",
                                card_type = StcCardType.JumboImage.id,
                                image_url = it.image,
                                dark_image_url = it.darkImage,
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Gen2 ovens get the basketvala id, and every other make falls back to the airvala id.
     */
    private fun getSetUpTutorial(ovenMake: OvenMake): String {
        return when (ovenMake) {
            is OvenMake.Gen2 -> gen2TutorialId
            else -> airValaTutorialId
        }
    }

    sealed class TutorialUiState {
        object Loading : TutorialUiState()
        data class TutorialLoaded(val tutorialPages: List<StcCard>) : TutorialUiState()
    }

    companion object {
        private const val gen2TutorialId = "basketvala_oven_setup"
        private const val airValaTutorialId = "airvala_oven_setup"
    }
}
