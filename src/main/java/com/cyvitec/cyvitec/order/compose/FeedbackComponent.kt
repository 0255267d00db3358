package com.cyvitec.cyvitec.order.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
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
        // Holds the chosen option's value; 0 means nothing is chosen yet. Plain remember keeps the
        // selection and text across recompositions but not across configuration changes.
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
 * The question, then one choice per response option, an optional comment field and the submit
 * button; a spinner while the answer is sent, then the success or failure message. Once a success
 * has been shown (None), the card shows nothing.
 */
@Composable
fun FeedbackContent(
    viewModel: MenuFeedbackViewModel,
    isSubmitted: State<SubmittedFeedbackState>,
    feedbackData: FeedbackDataModel,
    selectedValue: MutableIntState,
    text: MutableState<TextFieldValue>,
) {
    val status = isSubmitted.value
    if (status == SubmittedFeedbackState.None) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(feedbackData.title, style = cyvitecTypography.h4, textAlign = TextAlign.Center)
        feedbackData.subtitle?.let { Text(it, style = cyvitecTypography.body1, textAlign = TextAlign.Center) }
        when (status) {
            SubmittedFeedbackState.Loading -> CircularProgressIndicator(color = CyvitecOrange)
            SubmittedFeedbackState.Success, SubmittedFeedbackState.Failure -> DisplaySuccessFailureMessage(status, viewModel)
            else -> {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    feedbackData.responseOptions.forEach { option ->
                        val isSelected = selectedValue.intValue == option.value
                        Text(
                            option.title,
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(if (isSelected) CyvitecOrange.copy(alpha = 0.3f) else Color.Transparent)
                                .clickable { selectedValue.intValue = option.value }
                                .padding(8.dp)
                                .semantics { selected = isSelected },
                            fontSize = 28.sp,
                        )
                    }
                }
                if (feedbackData.showTextField) {
                    OutlinedTextField(
                        value = text.value,
                        // Each edited value is stored whole, so the selection is kept with the text.
                        onValueChange = { text.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = stringResource(id = R.string.comments_label), style = cyvitecTypography.caption) },
                    )
                }
                val canSubmit = remember { mutableStateOf(false) }
                canSubmit.value = selectedValue.intValue != 0
                Orange2PillButton(
                    text = feedbackData.buttonTitle ?: stringResource(R.string.submit),
                    enabled = canSubmit,
                    onClick = {
                        // Both values are read before the resets below, so the form starts over
                        // once its answer is sent.
                        viewModel.submitMenuFeedback(
                            selectedValue.intValue,
                            text.value.text,
                            feedbackData.termId,
                            feedbackData.airtableTableID
                        )
                        text.value = TextFieldValue("")
                        selectedValue.intValue = 0
                    },
                )
            }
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
        ResponseOption("😠", 25),
        ResponseOption("😐", 50),
        ResponseOption("😋", 75),
        ResponseOption("😍", 100),
    )

    val feedbackData = FeedbackDataModel(
        airtableTableID = "",
        buttonTitle = "Submit",
        responseOptions = menuRatingOptions,
        showTextField = true,
        subtitle = "I feel satisfied with the menu this week",
        title = "How much do you agree with this statement",
        termId = 344
    )

    // Relies on the default viewModel() argument, so the preview builds its own
    // MenuFeedbackViewModel.
    FeedbackComponent(feedbackData)
}
