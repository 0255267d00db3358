/*
 * Renders a tutorial as a swipeable sequence of pages with a close button and a page indicator.
 * OnboardingUi sorts the pages by their order field and feeds them to a horizontal pager, wrapping
 * each in AnimatedCard so TutorialPage fades in. The close, Remind Me Later, per-page action and
 * Done buttons each call dismiss with an analytics event carrying the tutorial id. remindLater and
 * navigate carry the extra work for two of them. One PagerState is created in OnboardingUi and
 * shared by the pager, the indicator and each page's Next button.
 */
package com.cyvitec.cyvitec.core.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.Coil
import coil.compose.rememberAsyncImagePainter

import com.google.accompanist.pager.HorizontalPagerIndicator
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.AnalyticEvent.DynamicAnalytic
import com.cyvitec.cyvitec.core.AnalyticEvent.TutorialActionTapped
import com.cyvitec.cyvitec.core.AnalyticEvent.TutorialDismissed
import com.cyvitec.cyvitec.core.AnalyticEvent.TutorialDone
import com.cyvitec.cyvitec.core.AnalyticEvent.TutorialRemindLater
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecBlack
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.models.AnalyticKeys
import com.cyvitec.cyvitec.models.Page
import com.cyvitec.cyvitec.models.Tutorial
import com.cyvitec.cyvitec.push.leverator.LeveratorAction

import kotlinx.coroutines.launch

@Composable
fun OnboardingUi(tutorial: Tutorial, dismiss: (AnalyticEvent) -> Unit, remindLater: () -> Unit, navigate: (LeveratorAction) -> Unit) {
    CyvitecTheme {
        // The Scaffold's content padding is applied to the column below so the content is not
        // drawn under any Scaffold bars.
        Scaffold {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(it)
            ) {
                // Sorting here means pager indices follow the order field, not the list's own
                // order. Pages {order 2, order 1} display order 1 first.
                val sortedPages = tutorial.pages.sortedBy { it.order }
                // pageCount is a lambda reading sortedPages.size. The pager and every
                // TutorialPage's Next button scroll this same state.
                val pagerState = rememberPagerState(pageCount = {sortedPages.size})
                // DismissButton has no weight, so it is measured first. The weighted pager and
                // indicator then split the height that is left.
                DismissButton(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 8.dp),
                    tutorialId = tutorial.id,
                    dismiss = dismiss)

                // With weights 20 and 2, the pager gets 20/22 of the remaining column height and
                // the indicator gets 2/22.
                HorizontalPager(state = pagerState, modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .weight(20f,true)) {pageIndex ->
                    val tutorialPage = sortedPages[pageIndex]
                    AnimatedCard {
                        // isLast swaps Next for Done and firstPage adds Remind Me Later. Both come
                        // from the sorted index, so a one-page tutorial gets both flags on the
                        // same page.
                        TutorialPage(
                            tutorialPage = tutorialPage,
                            tutorial = tutorial,
                            pagerState = pagerState,
                            isLast = pageIndex == sortedPages.size - 1,
                            firstPage = pageIndex == 0,
                            remindLater = remindLater,
                            navigate = navigate,
                            dismiss = dismiss
                        )
                    }
                }
                // tutorial.pages.size equals sortedPages.size because sorting keeps every element,
                // so the indicator and the pager agree on the page count.
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    pageCount = tutorial.pages.size,
                    modifier = Modifier
                        .padding(16.dp)
                        .weight(2f, true)
                        .align(Alignment.CenterHorizontally
                        ),
                    activeColor = if(isSystemInDarkTheme())Color.LightGray else cyvitecBlack,
                    inactiveColor = if(isSystemInDarkTheme())cyvitecBlack else Color.LightGray
                )
            }
        }
    }

}

@Composable
fun DismissButton(modifier: Modifier = Modifier, tutorialId: String = "", dismiss: (AnalyticEvent) -> Unit) {
    Button(
        modifier = modifier,
        onClick = remember(dismiss, tutorialId) {
            {
                dismiss(
                    TutorialDismissed(
                        tutorialId
                    )
                )
            }

        },
        colors = ButtonDefaults.textButtonColors(),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp)
    ) {
        Icon(
            Icons.Default.Close ,
            null
        )
    }
}

/**
 * Every parameter has a default, so the preview annotation can render this page alone.
 */
@LightAndDarkPreviews
@Composable
fun TutorialPage(
    tutorialPage: Page = Page("", 1, "Test Page", "Here is a page just to test some UI", "https://cdn.onboarding.example/tutorials/images/android/home_d.png", null, null, AnalyticKeys("", "", "", "")),
    tutorial: Tutorial = Tutorial("", emptyList(), null),
    pagerState: PagerState = rememberPagerState(pageCount = {1}),
    isLast: Boolean = false,
    firstPage: Boolean = false,
    remindLater: () -> Unit = {},
    navigate: (LeveratorAction) -> Unit = {},
    dismiss: (AnalyticEvent) -> Unit = {}
) {
    // The scope is tied to this page's composition and runs the suspend scrollToPage call from the
    // Next click handler.
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = Modifier.wrapContentHeight()) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp, bottom = 16.dp),
            text = tutorialPage.title,
            fontStyle = cyvitecTypography.h1.fontStyle,
            textAlign = TextAlign.Center,
            fontSize = 20.sp,
            lineHeight = 24.sp
        )
        val showLoading = remember { mutableStateOf(true)}
        val context = LocalContext.current
        // Coil's shared loader for this context is handed to the painter so the page image is
        // loaded by it.
        val imageLoader = Coil.imageLoader(context)
        Image(
            painter = rememberAsyncImagePainter(
                model = tutorialPage.image,
                imageLoader = imageLoader,
                onSuccess = {
                    showLoading.value = false
                },
                contentScale = ContentScale.Crop
            ),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth()
        )
        // A missing subtitle is replaced by a 48dp spacer, so the button row still sits below a
        // gap.
        if(tutorialPage.subtitle != null) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp)
                    .defaultMinSize(minHeight = 48.dp),
                text = tutorialPage.subtitle,
                fontStyle = cyvitecTypography.subtitle2.fontStyle,
                textAlign = TextAlign.Center,
            )
        } else {
            Spacer(modifier = Modifier.height(48.dp))
        }
        // Row measures its unweighted children in order against the width still free. Each
        // fillMaxWidth fraction therefore applies to what the earlier buttons left.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(top = 32.dp, bottom = 16.dp, start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // On the first page, Remind Me Later takes half the row and Next fills the other half.
            // With neither that button nor a page action, Next takes only half and SpaceAround
            // centres it.
            val fullWidth = tutorialPage.buttonAction != null || firstPage
            if(firstPage) {
                BasicTextButton(
                    text = "Remind Me Later",
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(start=16.dp, end=16.dp),
                    onClick = {
                        remindLater()
                        dismiss(TutorialRemindLater(tutorial.id))
                    },

                )
            }
            if (tutorialPage.buttonAction != null) {
                BasicTextButton(
                    text = tutorialPage.buttonAction.action.title,
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(start=16.dp, end=16.dp),
                    onClick = {
                        navigate(tutorialPage.buttonAction.action)
                        dismiss(TutorialActionTapped(tutorial.id))
                    }
                )
            }

            // Only the last page offers Done, which closes the tutorial with TutorialDone. Every
            // other page shows Next, which only moves the pager.
            if(isLast) {
                Orange2PillButton(
                    modifier = Modifier
                        .fillMaxWidth(if(fullWidth)1f else 0.5f)
                        .padding(start=16.dp, end=16.dp),
                    text = "Done",
                    onClick = {
                        dismiss(TutorialDone(tutorial.id))
                    }
                )
            } else {
                Orange2PillButton(
                    modifier = Modifier
                        .fillMaxWidth(if(fullWidth)1f else 0.5f)
                        .padding(start=16.dp, end=16.dp),
                    text = "Next",
                    onClick = {
                        coroutineScope.launch {
                            tutorial.analyticKeys?.onNext?.let { logFs(DynamicAnalytic(it)) }
                            pagerState.scrollToPage(pagerState.currentPage + 1)
                        }
                    }
                )

            }

        }
    }
}

/**
 * Fades its content in over 1000 ms when first composed, inside a flat, borderless Card.
 */
@Composable
fun AnimatedCard(
    content: @Composable () -> Unit = {}
) {
    // Starting at false with a target of true makes AnimatedVisibility play the enter fade as soon
    // as the card appears. remember keeps the card from restarting the fade on recomposition,
    // while a page newly brought into composition fades in again.
    val state =  remember{
        MutableTransitionState(false).apply {
            // Start the animation immediately.
            targetState = true

        }
    }

    AnimatedVisibility(
        visibleState = state,
        enter = fadeIn(
            animationSpec = tween(durationMillis = 1000)
        ),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 1000)
        )
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
            ,
            border = BorderStroke(0.dp, Color.Transparent),
            elevation = 0.dp

        ) {
            content()
        }
    }
}
