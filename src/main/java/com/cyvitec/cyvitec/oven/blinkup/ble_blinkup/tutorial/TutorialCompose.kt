/*
 * Draws the tutorial screen from the view model's tutorialUiState, inside the app theme and a
 * Surface. While loading it shows a full-screen spinner with a loading message. Once loaded, it
 * shows the tutorial pages in a JumboImageSection under a setup-instructions title and passes the
 * dismiss callback through.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial.TutorialViewModel.TutorialUiState
import com.cyvitec.cyvitec.stcgroceries.stcviews.JumboImageSection

@Composable
fun TutorialUi(tutorialViewModel: TutorialViewModel, dismiss: () -> Unit = {}) = CyvitecTheme {
    Surface {
        // Any state other than Loading or TutorialLoaded falls to the empty else branch and leaves
        // the surface blank.
        when (val uiState = tutorialViewModel.tutorialUiState.value) {
            TutorialUiState.Loading -> {
                FullScreenLoadingSpinner(text = stringResource(id = R.string.loading_oven_setup_instructions))
            }
            is TutorialUiState.TutorialLoaded -> {
                // Brings the loaded state's tutorialPages into scope for the section below.
                with(uiState) {
                    // Fills the available height and anchors the image section to the top-start
                    // corner, 16dp below the top edge.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(top = 16.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        JumboImageSection(
                            title = stringResource(R.string.oven_setup_instructions),
                            "",
                            items = tutorialPages,
                            dismiss = dismiss
                        )
                    }
                }
            }
            else -> {
            }
        }
    }
}
