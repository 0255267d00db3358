/*
 * Renders a tutorial's detail screen in Jetpack Compose from a view model's title and view state.
 * TutorialDetailUi shows either a loading spinner or the loaded tutorial, depending on the state.
 * TutorialDetailContent stacks a scrolling list of pages above an optional bottom button.
 * TutorialDetailMainContent draws each page's title, optional image and optional subtitle. A
 * button tap hands the tutorial's primary button action back through onButtonClick, so the caller
 * decides what the action does.
 */
package com.cyvitec.cyvitec.basketvala.tutorialdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.Coil
import coil.compose.rememberAsyncImagePainter

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.core.compose.TopAppBarImpl
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.models.Page
import com.cyvitec.cyvitec.models.Tutorial
import com.cyvitec.cyvitec.push.leverator.LeveratorAction

/**
 * Reads tutorialDetailTitle and viewState through value while composing, so the top bar title and
 * body follow whatever those holders contain at that time.
 */
@Composable
fun TutorialDetailUi(
    tutorialDetailViewModel: TutorialDetailViewModel,
    navigateUp: () -> Unit,
    onButtonClick: (LeveratorAction) -> Unit
) {
    CyvitecTheme {
        // The content lambda receives the Scaffold's inner padding as it, which is passed to
        // TutorialDetailContent so the pages sit below the top bar. Any state other than Loading
        // or TutorialDetailLoaded draws an empty body.
        Scaffold(
            topBar = {
                TopAppBarImpl(tutorialDetailViewModel.tutorialDetailTitle.value, action = navigateUp)
            },
            content = {
                // view state
                when (val state = tutorialDetailViewModel.viewState.value) {
                    // loading state
                    TutorialDetailUiState.Loading ->
                        FullScreenLoadingSpinner(stringResource(id = R.string.loading_tutorial))
                    // main content
                    is TutorialDetailUiState.TutorialDetailLoaded ->
                        TutorialDetailContent(it, state.tutorial, onButtonClick = onButtonClick)
                    else -> {}
                }
            }
        )
    }
}

@Composable
fun TutorialDetailContent(
    padding: PaddingValues,
    tutorial: Tutorial,
    onButtonClick: (LeveratorAction) -> Unit
) {
    CyvitecTheme {
        // The Scaffold padding is applied first, and then an extra 20 dp is added on top, so the
        // content starts 20 dp below the area the Scaffold reserves.
        val modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(top = 20.dp)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val primaryButton = tutorial.primaryButton
            // weight(1f) gives the page list only the height left once the bottom button is
            // measured, so the button stays at the bottom of the column while the pages scroll
            // above it.
            TutorialDetailMainContent(
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp)
                    .fillMaxSize()
                    .weight(1f),
                pages = tutorial.pages
            )

            // If the tutorial has no primary button, neither the divider nor the button is drawn,
            // and the list takes the whole column.
            if (primaryButton != null) {
                val buttonText = primaryButton.action.title
                TutorialDetailBottomButtonContent(
                    leveratorAction = primaryButton.action,
                    title = buttonText,
                    onClick = onButtonClick
                )
            }
        }
    }
}

@Composable
fun TutorialDetailMainContent(
    modifier: Modifier,
    pages: List<Page>
) {
    CyvitecTheme {
        LazyColumn(
            modifier = modifier,
            horizontalAlignment = Alignment.Start) {
            // items gives an index that is used to look up the page, so an empty pages list shows
            // nothing.
            items(pages.size) {
                Column {
                    val page = pages[it]

                    Text(
                        text = page.title,
                        style = cyvitecTypography.h4
                    )
                    // A page whose image is null or empty gets no image slot at all, and its
                    // subtitle follows the title directly.
                    if (!page.image.isNullOrEmpty()) {
                        val imageLoader = Coil.imageLoader(LocalContext.current)
                        val image = rememberAsyncImagePainter(
                            model = page.image,
                            imageLoader = imageLoader,
                            contentScale = ContentScale.Crop,
                        )
                        // The top padding comes after aspectRatio, so its 24 dp are taken from
                        // inside the square. At a width of 300 dp, the image draws in a 300 by 276
                        // dp area and is cropped to fill it.
                        Image(
                            painter = image,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1f)
                                .padding(top = 24.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // The subtitle line, with its 8 dp gap, appears only when subtitle is
                    // non-null.
                    page.subtitle?.let { subtitle ->
                        Text(
                            text = subtitle,
                            style = cyvitecTypography.body1,
                            modifier = Modifier.padding(top = 8.dp)
                        )
                    }
                    // A Spacer with 20 dp padding on every side has no content of its own, so it
                    // adds a 40 dp vertical gap after each page.
                    Spacer(modifier = Modifier.padding(20.dp))
                }
            }
        }
    }
}

@Composable
fun TutorialDetailBottomButtonContent(
    modifier: Modifier = Modifier,
    leveratorAction: LeveratorAction,
    title: String,
    onClick: (LeveratorAction) -> Unit
) {
    CyvitecTheme {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The divider separates the scrolling pages from the button area.
            Divider(modifier = Modifier.padding(top = 16.dp), thickness = 1.dp)
            // A tap passes leveratorAction, not the title, to onClick, so the caller receives the
            // action to run.
            Orange2PillButton(
                modifier = Modifier
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 24.dp)
                    .largePillButton()
                    .clickable { onClick(leveratorAction) },
                text = title,
                onClick = { onClick(leveratorAction) }
            )
        }
    }
}

@Composable
@LightAndDarkPreviews
fun TutorialDetailContentPreview() {
    CyvitecThemePreview {

    }
}
