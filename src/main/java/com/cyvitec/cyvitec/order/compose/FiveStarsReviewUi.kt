/*
 * Shows a bottom sheet that collects a rating of zero to five stars and a free-text comment for a
 * prompt described by the query parameters of a Uri. The outer composable owns the sheet state and
 * focus manager and passes them to the sheet body. The body keeps the rating and comment as local
 * Compose state and reads the submission state from MarketplaceFeedbackViewModel. That state
 * decides what sits under the text field: buttons while Idle, a spinner while Loading, a message
 * on Failure or Success; on None the sheet hides and onDismiss runs.
 */
package com.cyvitec.cyvitec.order.compose

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.order.MarketplaceFeedbackViewModel
import com.cyvitec.cyvitec.order.SubmittedFeedbackState

@Composable
fun DisplayFiveStarReviewModalBottom(iterableUri: Uri, onDismiss: () -> Unit) {
    CyvitecTheme {
        // The sheet starts Hidden and is raised by the effect below, so opening it animates in
        // rather than appearing at once.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
        // Within the same ViewModelStoreOwner this is the same instance that the default argument
        // of FiveStarsReviewUi resolves, so both read one submission state.
        val model = viewModel<MarketplaceFeedbackViewModel>()
        val submitted by model.isSubmitted.collectAsStateWithLifecycle()
        val focusManager = LocalFocusManager.current
        // Keyed on Unit, this runs only on first composition and checks the state seen then; if
        // the view model is already past Idle, the sheet is not shown.
        LaunchedEffect(Unit) {
            if (submitted == SubmittedFeedbackState.Idle) {
                bottomSheetState.show()
            }
        }
        // Each change of visibility disposes the previous effect, and leaving composition disposes
        // the last one, so focus is cleared whenever the sheet opens, closes or goes away.
        DisposableEffect(bottomSheetState.isVisible) {
            onDispose {
                focusManager.clearFocus()
            }
        }

        // The sheet is the only visible content; the trailing lambda for the screen behind it is
        // empty.
        ModalBottomSheetLayout(
            sheetContent = {
                FiveStarsReviewUi(
                    iterableUri = iterableUri,
                    onDismiss = onDismiss,
                    focusManager = focusManager,
                    bottomSheetState = bottomSheetState
                )
            },
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
        ) {}
    }
}

@Composable
fun FiveStarsReviewUi(
    iterableUri: Uri,
    onDismiss: () -> Unit,
    focusManager: FocusManager,
    viewModel: MarketplaceFeedbackViewModel = viewModel(),
    bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
) {
    // Any missing parameter becomes an empty string, so a missing title or subtitle shows as empty
    // text rather than failing.
    val prompt = iterableUri.getQueryParameter("id") ?: ""
    val header = iterableUri.getQueryParameter("title") ?: ""
    val instructions = iterableUri.getQueryParameter("subtitle") ?: ""
    val airTableUri = iterableUri.getQueryParameter("table") ?: ""

    // Rating and comment live only in this composable, not in the view model, so they reset if it
    // leaves composition. A rating of 0 means no star is filled.
    var selectedRate by remember { mutableIntStateOf(0) }
    val updateSelectedRate: (Int) -> Unit = { selectedRate = it }
    var comments by remember {
        mutableStateOf("")
    }

    val submitted by viewModel.isSubmitted.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .padding(16.dp)
            .clip(RoundedCornerShape(20.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = header,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = cyvitecTypography.h5
        )
        Text(
            text = instructions,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(16.dp),
            style = cyvitecTypography.body2
        )
        CreateStarsRow(
            selectedRate = selectedRate,
            updateSelectedRate = updateSelectedRate
        )
        // Done on the soft keyboard drops focus from the field instead of moving to another input.
        val keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
        val keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        val textStyle = cyvitecTypography.caption
        OutlinedTextField(
            value = comments,
            onValueChange = { comments = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )
        // Exactly one branch is composed for the current state, so the buttons exist only while
        // Idle.
        when (submitted) {
            is SubmittedFeedbackState.None -> {
                // This effect starts when the None branch is entered and is cancelled if the state
                // leaves None. hide() suspends until the sheet is hidden, so onDismiss runs
                // afterwards.
                LaunchedEffect(Unit) {
                    bottomSheetState.hide()
                    onDismiss()
                }
            }
            is SubmittedFeedbackState.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
            is SubmittedFeedbackState.Failure, is SubmittedFeedbackState.Success -> {
                DisplaySuccessFailureMessage(submitted, viewModel)
            }
            is SubmittedFeedbackState.Idle -> {
                // The strings taken from the Uri are passed through unchanged, together with the
                // current rating and comment.
                AddActionButtons(
                    selectedRate = selectedRate,
                    comments = comments,
                    title = header,
                    subtitle = instructions,
                    prompt = prompt,
                    airTableUri = airTableUri,
                    viewModel = viewModel,
                    focusManager = focusManager,
                    onDismiss = onDismiss
                )
            }
        }
    }
}

@Composable
fun CreateStarsRow(selectedRate: Int, updateSelectedRate: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // A star at starIndex is filled and gold when starIndex + 1 <= selectedRate; with a rating
        // of 3, indices 0 to 2 are filled and 3 to 4 are gray. All five stars share one
        // interaction source and show no ripple.
        repeat(5) { starIndex ->
            val image = if ((starIndex + 1) <= selectedRate) Icons.Default.Star else Icons.Outlined.StarOutline
            val color = if ((starIndex + 1) <= selectedRate) Color(0xFFFFD700) else Color.Gray
            Icon(
                imageVector = image,
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(50.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // Tapping an already selected star lowers the rating by one
                        val reviewIndex = if ((starIndex + 1) <= selectedRate) {
                            // For a filled star, the rating becomes starIndex, the number of stars
                            // before it. With a rating of 3, tapping index 2 gives 2 and tapping
                            // index 0 gives 0.
                            starIndex
                        } else {
                            // For an empty star, the rating becomes the star's position. With a
                            // rating of 3, tapping index 4 gives 5.
                            starIndex + 1
                        }
                        // The new value goes back through the caller's setter, and the
                        // recomposition that follows redraws the stars.
                        updateSelectedRate(reviewIndex)
                    },
                tint = color
            )
        }
    }
}

/**
 * Cancel clears focus, sets the view model to None and calls onDismiss directly. Because the None
 * branch of FiveStarsReviewUi also calls onDismiss once the sheet is hidden, the caller's
 * onDismiss can run again after a cancel. Submit passes its arguments in the order rate, comments,
 * title, subtitle, airTableUri, prompt.
 */
@Composable
fun AddActionButtons(
    selectedRate: Int,
    comments: String,
    title: String,
    subtitle: String,
    prompt: String,
    airTableUri: String,
    viewModel: MarketplaceFeedbackViewModel,
    focusManager: FocusManager,
    onDismiss: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        BasicTextButton(
            text = stringResource(R.string.cancel),
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = {
                focusManager.clearFocus()
                viewModel.setNoneValue()
                onDismiss()
            }
        )
        // The current rating is sent as is, including 0 when no star was tapped. The sheet stays
        // up through loading and the result message; a success then moves to None, which hides
        // it.
        BasicTextButton(
            text = stringResource(R.string.submit),
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = {
                viewModel.submitFeedback(
                    selectedRate,
                    comments,
                    title,
                    subtitle,
                    airTableUri,
                    prompt
                )
                focusManager.clearFocus()
            }
        )
    }
}

/**
 * Preview only: it uses the default view model and a hidden sheet state from the parameter
 * defaults, and no-op dismissal.
 */
@Composable
@LightAndDarkPreviews
fun FiveStarsReviewUiPreview() {
    val fakeUri = Uri.parse("")
    val focusManager = LocalFocusManager.current
    FiveStarsReviewUi(fakeUri, {}, focusManager)
}
