/*
 * Two screen states: Loading until a matching tutorial arrives, then TutorialDetailLoaded carrying
 * it.
 */
package com.cyvitec.cyvitec.basketvala.tutorialdetail

import com.cyvitec.cyvitec.models.Tutorial

sealed class TutorialDetailUiState {
    data object Loading : TutorialDetailUiState()

    data class TutorialDetailLoaded(
        val tutorial: Tutorial
    ) : TutorialDetailUiState()
}
