/*
 * Shows a quantity stepper for a meal order. When the count is zero it shows only an orange add
 * button; for any other count it shows a pill holding a remove button, the animated count and an
 * add button. The count belongs to the caller: taps only fire the add and remove callbacks, and
 * the new count must be passed back in. When enableStepper is false, the pill's buttons are
 * disabled and its background, icons and text turn grey.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.animation.VerticalScrollAnimation
import com.cyvitec.cyvitec.core.compose.noElevationFab
import com.cyvitec.cyvitec.core.compose.theme.CyvitecBlack
import com.cyvitec.cyvitec.core.compose.theme.CyvitecGrey1
import com.cyvitec.cyvitec.core.compose.theme.CyvitecGrey7
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

/**
 * The caller supplies count and both callbacks. A count of zero selects the add-only button, and
 * every other value selects the full row.
 */
@LightAndDarkPreviews
@Composable
fun Stepper(
    modifier: Modifier = Modifier,
    count: Int = 0,
    add: () -> Unit = {},
    remove: () -> Unit = {},
    enableStepper: Boolean = true
) {
    // animateContentSize with a default tween smooths the size change when the content switches
    // between the small add button and the wider row.
    Box(
        modifier = modifier.animateContentSize(tween())
    ) {
        // Going from 0 to 1 swaps to the row, whose remove slot then shows the trash icon.
        if (count == 0) {
            NoSelectionContent(add = add)
        } else {
            SelectionsMadeContent(
                count = count,
                add = add,
                remove = remove,
                enableStepper = enableStepper
            )
        }
    }
}

/**
 * Flat floating action button whose only action is the add callback; it has no remove or disabled
 * state.
 */
@Composable
fun NoSelectionContent(add: () -> Unit = {}) {
    FloatingActionButton(
        onClick = add,
        backgroundColor = CyvitecOrange,
        contentColor = Color.White,
        elevation = noElevationFab()
    ) {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "Plus",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )
    }
}

@LightAndDarkPreviews
@Composable
fun NoSelectionContentPreview() {
    CyvitecThemePreview {
        NoSelectionContent(add = {})
    }
}

@LightAndDarkPreviews
@Composable
fun SelectionsMadeContent(
    count: Int = 3,
    textColor: Color = CyvitecBlack,
    add: () -> Unit = {},
    remove: () -> Unit = {},
    enableStepper: Boolean = true
) {
    // The theme wrapper is applied here as well as wherever the caller places the stepper.
    CyvitecTheme {
        // heightIn gives the row a minimum height of 56dp, and CircleShape on the background
        // rounds its ends into a pill. The fill is white when enabled and light grey when
        // disabled.
        Row(
            modifier = Modifier
                .heightIn(56.dp)
                .background(
                    if (enableStepper) Color.White else CyvitecGrey1,
                    CircleShape
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A single selection shows a trash icon instead of the minus icon
            AnimatedContent(
                targetState = count == 1,
                transitionSpec = {
                    VerticalScrollAnimation()
                }
            ) { targetState ->
                StepperButton(
                    resource = if (targetState) R.drawable.trash else R.drawable.ic_remove_orange,
                    textColor = textColor,
                    contentDescription = "Remove Meal",
                    onClick = remove,
                    enableStepper = enableStepper
                )
            }
            // The minimum width of 16dp keeps the number slot from collapsing while the digits
            // animate, and centring keeps narrow and wide numbers aligned.
            Box(
                modifier = Modifier.defaultMinSize(minWidth = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // Keyed on the count itself, so each change, for example 2 to 3, replays the
                // vertical scroll transition from the old number to the new one.
                AnimatedContent(
                    targetState = count,
                    transitionSpec = {
                        VerticalScrollAnimation()
                    }
                ) { targetState ->
                    Text(
                        text = targetState.toString(),
                        color = if (enableStepper) textColor else CyvitecGrey7
                    )
                }
            }
            // The add icon never changes, so unlike the remove slot this button is not animated.
            StepperButton(
                resource = R.drawable.ic_add_meal,
                textColor = textColor,
                contentDescription = stringResource(R.string.cd_add_meal),
                onClick = add,
                enableStepper = enableStepper
            )
        }
    }
}

/**
 * Icon-only button shared by both sides of the row. enableStepper drives both the button's enabled
 * state and the icon tint, so a disabled button also looks disabled.
 */
@LightAndDarkPreviews
@Composable
fun StepperButton(
    @DrawableRes resource: Int = R.drawable.ic_remove_orange,
    textColor: Color = CyvitecBlack,
    contentDescription: String = "",
    onClick: () -> Unit = {},
    enableStepper: Boolean = true
) {
    // Text-button colours, zero elevation in every state and zero content padding let the icon
    // alone set the button's look and size on the pill background.
    Button(
        onClick = onClick,
        enabled = enableStepper,
        colors = ButtonDefaults.textButtonColors(),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Tinted with textColor when enabled and grey when disabled, matching the count text.
        Icon(
            painter = painterResource(id = resource),
            contentDescription = contentDescription,
            tint = if (enableStepper) textColor else CyvitecGrey7
        )
    }
}
