/*
 * Renders the tutorial screen from the view model's stcTutorialUiState. Loading shows a
 * full-screen spinner. The loaded state shows its section as a jumbo image section inside a
 * vertically scrolling column. Because the state is read during composition, the screen redraws
 * when the view model replaces Loading with the loaded section.
 */
package com.cyvitec.cyvitec.stcgroceries.tutorial

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.core.compose.TopAppBarImpl
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.stcgroceries.stcviews.JumboImageSection
import com.cyvitec.cyvitec.stcgroceries.tutorial.StcTutorialViewModel.StcTutorialUiState

/**
 * The tutorial section's cards under a back bar; a spinner until the layout has loaded.
 */
@Composable
fun StcTutorialUi(viewModel: StcTutorialViewModel, onBackPressed: () -> Unit) {
    CyvitecTheme {
        // The top bar has an empty title, and its action is the caller's back handler; the
        // Scaffold padding is applied only to the loaded content.
        Scaffold(topBar = { TopAppBarImpl(title = "", action = onBackPressed) }) { padding ->
            when (val state = viewModel.stcTutorialUiState.value) {
                StcTutorialUiState.Loading -> FullScreenLoadingSpinner()
                is StcTutorialUiState.StcTutorialLoaded -> Column(
                    Modifier
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                ) {
                    val section = state.stcSection
                    // Cards are shown in ascending order field, a missing subtitle becomes empty
                    // text, and the section cannot be dismissed here.
                    JumboImageSection(
                        title = section.title,
                        subtitle = section.subtitle.orEmpty(),
                        items = section.cards.sortedBy { it.order },
                        dismissable = false
                    )
                }
            }
        }
    }
}
