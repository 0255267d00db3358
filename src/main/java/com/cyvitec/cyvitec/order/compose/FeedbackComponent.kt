package com.cyvitec.cyvitec.order.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.order.FeedbackStatusInterface
import com.cyvitec.cyvitec.order.MenuFeedbackViewModel
import com.cyvitec.cyvitec.order.SubmittedFeedbackState
import com.cyvitec.cyvitec.order.util.FeedbackDataModel
import com.cyvitec.cyvitec.order.util.ResponseOption
import kotlinx.coroutines.delay

/**
 * A composable function that displays a feedback component, consisting of emoji reactions and a text input field,
 * and manages the submission state of the feedback.
 *
 * This composable function utilizes a [MenuFeedbackViewModel] to handle the business logic related to
 * feedback submission and state management.
 *
 * The feedback is presented through a combination of emoji reactions, allowing users to quickly provide
 * their sentiment, and a text input field for more detailed feedback.
 *
 * @param feedbackData The data model containing the information relevant to the feedback.
 * @param viewModel  The [MenuFeedbackViewModel] that handles the logic for collecting user feedback and managing submission state. Defaults to a view model instance created using viewModel().
 */
@Composable
fun FeedbackComponent(
    feedbackData: FeedbackDataModel,
    viewModel: MenuFeedbackViewModel = viewModel()
) {
    CyvitecTheme {
        // Starts at index 0, the first emoji choice. Plain remember keeps the selection and text
        // across recompositions but not across configuration changes.
        val selectedEmojiIndex = remember { mutableIntStateOf(0) }
        val text = remember { mutableStateOf(TextFieldValue("")) }

        // The State object is passed on instead of its value, so the read happens inside
        // FeedbackContent. Collection pauses while the lifecycle is below STARTED.
        val isSubmitted = viewModel.isSubmitted.collectAsStateWithLifecycle()

        Surface {
            FeedbackContent(
                viewModel,
                isSubmitted,
                feedbackData,
                selectedEmojiIndex,
                text
            )
        }
    }
}

/**
 * Displays a success or failure message based on the submission status of the feedback.
 *
 * When the status is [SubmittedFeedbackState.Success] or [SubmittedFeedbackState.Failure], this composable
 * displays the matching message and uses `LaunchedEffect` to reset the status after 3 seconds.
 *
 * @param status [SubmittedFeedbackState] The current status of the feedback submission.
 * @param viewModel [FeedbackStatusInterface] The interface for updating the submission status (used to reset the status).
 */
@Composable
fun DisplaySuccessFailureMessage(
    status: SubmittedFeedbackState,
    viewModel: FeedbackStatusInterface
) {
    if (status == SubmittedFeedbackState.Success || status == SubmittedFeedbackState.Failure) {
        // Keyed on status, so a new status restarts the 3-second timer, while recomposing with the
        // same status keeps the running one. If status leaves Success or Failure, the surrounding
        // if drops this effect and cancels the pending reset.
        LaunchedEffect(status) {
            delay(3000L)
            // Success resets to the None value and Failure to the Idle value, so the two outcomes
            // leave the view model in different states after the message is hidden.
            if (status == SubmittedFeedbackState.Success) {
                viewModel.setNoneValue()
            } else {
                viewModel.setIdleValue()
            }

        }
        // Only Success or Failure get past the guard above; the else branch exists because the
        // when must produce a value for every status.
        val (icon, color, message) = when (status) {
            is SubmittedFeedbackState.Success -> Triple(
                Icons.Default.CheckCircle,
                Color.Green,
                R.string.submitted_feedback_success
            )

            is SubmittedFeedbackState.Failure -> Triple(
                Icons.Default.Error,
                Color.Red,
                R.string.submitted_feedback_failure
            )

            else -> Triple(null, Color.Transparent, R.string.submitted_feedback_failure)
        }
        MessageSetup(icon, color, message)
    }
}

/**
 * A composable function that sets up the visual representation of a success or failure message.
 *
 * This function creates a row containing an icon (if provided) and a text message. The icon and message
 * are centered horizontally, and the text message has horizontal padding.
 *
 * @param icon The icon to display. If null, no icon will be shown.
 * @param iconColor The color of the icon.
 * @param message The string resource ID for the text message to display.
 */
@Composable
fun MessageSetup(
    icon: ImageVector?,
    iconColor: Color,
    @StringRes message: Int
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
    ) {
        // With a null icon the row holds only the centred text.
        icon?.let {
            // No content description because the message text beside it carries the meaning.
            Icon(imageVector = it, tint = iconColor, contentDescription = null)
        }
        Text(
            text = stringResource(id = message),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

/**
 * Preview composable for the [FeedbackComponent] in both light and dark themes.
 *
 * It uses the [LightAndDarkPreviews] annotation to generate previews for both light and dark themes.
 */
@LightAndDarkPreviews
@Composable
fun FeedbackComponentPreview() {
    val menuRatingOptions = listOf(
        ResponseOption("🤮", -100),
        ResponseOption("😠", 100),
        ResponseOption("😐", 100),
        ResponseOption("😋", 100),
        ResponseOption("😍", 100),
    )

    val feedbackData = FeedbackDataModel(
        response = "",
        submitText = "Submit",
        responseEmojiChoices = menuRatingOptions,
        isFeedbackSubmitted = true,
        questionText = "I feel satisfied with the menu this week",
        instructionText = "How much do you agree with this statement",
        menuId = 344
    )

    // Relies on the default viewModel() argument, so the preview builds its own
    // MenuFeedbackViewModel.
    FeedbackComponent(feedbackData)
}
