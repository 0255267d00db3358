/*
 * Draws a compact meal-quantity stepper. It shows a single orange add button while the count is
 * zero, and a pill-shaped row of remove button, animated count and add button otherwise.
 * SmallStepper picks the layout and animates the size change between the two.
 * SmallSelectionsMadeContent builds the row from two SmallStepperButton calls. The count is never
 * changed here: taps only invoke the add and remove callbacks, so the caller must pass a new count
 * for the display to move. enableStepper greys the row's background, text and icons and disables
 * both row buttons together.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.noElevationFab
import com.cyvitec.cyvitec.core.compose.animation.VerticalScrollAnimation
import com.cyvitec.cyvitec.core.compose.theme.CyvitecBlack
import com.cyvitec.cyvitec.core.compose.theme.CyvitecGrey1
import com.cyvitec.cyvitec.core.compose.theme.CyvitecGrey7
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

@LightAndDarkPreviews
@Composable
fun SmallStepper(
    modifier: Modifier = Modifier,
    count: Int = 0,
    add: () -> Unit = {},
    remove: () -> Unit = {},
    enableStepper: Boolean = true
) {
    // The tween-based animateContentSize lets the box widen smoothly from the 48dp button to the
    // full row when the count goes from 0 to 1, and shrink back on 1 to 0, instead of jumping.
    Box(modifier = modifier.animateContentSize(animationSpec = tween())) {
        // Only exactly zero selects the empty state. Any other value, including a negative one,
        // takes the row layout and is displayed as is.
        if (count == 0) {
            // enableStepper is not passed to this branch, so the zero-count add button stays
            // clickable regardless of that flag.
            SmallNoSelectionContent(add)
        } else {
            SmallSelectionsMadeContent(
                count = count,
                add = add,
                remove = remove,
                enableStepper = enableStepper
            )
        }
    }
}

@Composable
fun SmallNoSelectionContent(
    add: () -> Unit = {}
) {
    // The fixed 48dp size matches the row's 48dp minimum height, so swapping between the two
    // layouts mostly changes width, not height.
    FloatingActionButton(
        onClick = add,
        modifier = Modifier.size(48.dp),
        backgroundColor = CyvitecOrange,
        contentColor = Color.White,
        elevation = noElevationFab()
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_add_meal),
            contentDescription = stringResource(R.string.cd_add_meal),
            modifier = Modifier
                .size(24.dp)
                .padding(0.dp)
        )
    }
}

@LightAndDarkPreviews
@Composable
fun SmallSelectionsMadeContent(
    count: Int = 3,
    textColor: Color = CyvitecBlack,
    add: () -> Unit = {},
    remove: () -> Unit = {},
    enableStepper: Boolean = true
) {
    CyvitecTheme {
        // The background is white when enabled and CyvitecGrey1 when disabled. It is drawn with
        // CircleShape so the row reads as a rounded pill.
        Row(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .background(
                    if (enableStepper) Color.White else CyvitecGrey1,
                    CircleShape
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows a trash icon instead of the minus icon when one meal is left
            AnimatedContent(
                targetState = count == 1,
                transitionSpec = { VerticalScrollAnimation() },
                label = ""
            ) { isOne ->
                SmallStepperButton(
                    resource = if (isOne) R.drawable.trash else R.drawable.ic_remove_orange,
                    textColor = textColor,
                    contentDescription = "Remove Meal",
                    onClick = remove,
                    enableStepper = enableStepper
                )
            }
            // The 16dp minimum width keeps the count slot from collapsing when a narrow digit is
            // shown. Multi-digit counts simply widen it.
            Box(
                modifier = Modifier.defaultMinSize(minWidth = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // Keyed on the count itself, so each change, for example 2 to 3, scrolls the old
                // number out and the new one in; an unchanged count does not animate.
                AnimatedContent(
                    targetState = count,
                    transitionSpec = { VerticalScrollAnimation() },
                    label = ""
                ) { c ->
                    Text(
                        text = c.toString(),
                        color = if (enableStepper) textColor else CyvitecGrey7,
                        fontSize = 18.sp
                    )
                }
            }
            // Each tap calls add once. No maximum is enforced at this level, so any cap must come
            // from the caller withholding or ignoring the callback.
            SmallStepperButton(
                resource = R.drawable.ic_add_meal,
                textColor = textColor,
                contentDescription = stringResource(R.string.cd_add_meal),
                onClick = add,
                enableStepper = enableStepper
            )
        }
    }
}

@LightAndDarkPreviews
@Composable
fun SmallStepperButton(
    resource: Int = R.drawable.ic_remove_orange,
    textColor: Color = CyvitecBlack,
    contentDescription: String = "",
    onClick: () -> Unit = {},
    enableStepper: Boolean = true
) {
    // Zero elevation, text-button colors and zero content padding leave only the 16dp icon
    // visible. The button then sits flush inside the row's own background instead of drawing its
    // own surface.
    Button(
        onClick = onClick,
        modifier = Modifier.defaultMinSize(minWidth = 16.dp),
        enabled = enableStepper,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        colors = ButtonDefaults.textButtonColors(),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The tint follows the same enabled/disabled rule as the count text (textColor or
        // CyvitecGrey7), so icons and number dim together.
        Icon(
            painter = painterResource(resource),
            contentDescription = contentDescription,
            modifier = Modifier
                .size(16.dp)
                .padding(0.dp),
            tint = if (enableStepper) {
                textColor
            } else {
                CyvitecGrey7
            }
        )
    }
}
