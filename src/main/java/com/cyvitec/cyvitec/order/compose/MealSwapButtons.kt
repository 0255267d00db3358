/*
 * Renders a row of meal swap choices where each choice shows an icon, a title, an optional
 * surcharge and an animated count badge, and at most the entries sharing one meal id are marked
 * selected. MealSwapButtons lays the choices out at equal width. It measures them once, then gives
 * every one the tallest measured height. Each entry goes through SelectableMealSwapButton, which
 * turns the selected flag into colors and passes a toggle callback down to MealSwapButton.
 * MealSwapButton draws the outlined button around TwoMealButtonContent and places MealSwapCounter
 * on its top-end corner, while the selection lives in the caller's MutableState, which a click
 * writes and every button reads.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecBlack
import com.cyvitec.cyvitec.core.compose.theme.cyvitecGrey3
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall
import com.cyvitec.cyvitec.order.util.MenuAnalyticData

/**
 * Sample entries for the previews below: meal ids 1 and 2 with counts 1 and 11, so both buttons
 * show a badge and the second badge holds two digits.
 */
private val mealSwapDataList = listOf(
    MealSwapData(
        1,
        mutableIntStateOf(1),
        TwoMealButtonData(
            title = "Pork Chop",
            iconUrl = "https://cdn.dev.mealapp.example/customize-it/icons/pork_chop.png",
            surchargeText = "+2.99 +2.99 +2.99 +2.99 +2.99",
        ),
        MenuAnalyticData("", "")
    ),
    MealSwapData(
        2,
        mutableIntStateOf(11),
        TwoMealButtonData(
            title = "Pork Chop",
            iconUrl = "https://cdn.dev.mealapp.example/customize-it/icons/pork_chop.png",
            surchargeText = "+2.99 +2.99 +2.99 +2.99 +2.99",
        ),
        MenuAnalyticData("", "")
    ),
)

/**
 * The same two meals with both counts at 0, so MealSwapButton draws no badge on either.
 */
private val mealSwapDataList2 = listOf(
    MealSwapData(
        1,
        mutableIntStateOf(0),
        TwoMealButtonData(
            title = "Pork Chop",
            iconUrl = "https://cdn.dev.mealapp.example/customize-it/icons/pork_chop.png",
            surchargeText = "+2.99 +2.99 +2.99 +2.99 +2.99",
        ),
        MenuAnalyticData("", "")
    ),
    MealSwapData(
        2,
        mutableIntStateOf(0),
        TwoMealButtonData(
            title = "Pork Chop",
            iconUrl = "https://cdn.dev.mealapp.example/customize-it/icons/pork_chop.png",
            surchargeText = "+2.99 +2.99 +2.99 +2.99 +2.99",
        ),
        MenuAnalyticData("", "")
    ),
)

/**
 * Lays out one cell per entry and writes the clicked entry's mealId into selectedMealId, which the
 * caller owns. An entry is drawn selected when its mealId equals the current value, so entries
 * that share an id are selected together.
 */
@Composable
fun MealSwapButtons(
    modifier: Modifier = Modifier,
    meals: List<MealSwapData>,
    selectedMealId: MutableState<Int>,
) {
    // Null until every cell has reported a height; while null, each cell sizes to its own content,
    // and afterwards all cells take this value. Only remember keeps it across recompositions.
    var maxHeight by remember { mutableStateOf<Dp?>(null) }
    // Collects the measured heights until every button has reported one
    val heightList = mutableListOf<Dp>()
    // Converts the pixel heights reported by onSizeChanged into Dp.
    val density = LocalDensity.current
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only index 1 gets the 8dp start gap, so with two entries it separates them and any later
        // entries sit flush against their neighbour.
        meals.forEachIndexed { index, mealSwapData ->
            val startPadding = if (index == 1) 8.dp else 0.dp
            // Both branches share the padding and weight(1f), which splits the row width evenly
            // among the entries; only the first branch measures, and only the second fixes the
            // height.
            Box(
                modifier = if (maxHeight == null)
                    Modifier
                        .padding(start = startPadding, top = 4.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .onSizeChanged {
                            // Each reported height is appended; for example, cells measuring 56dp
                            // and 72dp give [56dp, 72dp].
                            heightList.add(with(density) { it.height.toDp() })
                            if (heightList.size == meals.size) {
                                // With one height per entry, the largest, 72dp in the example,
                                // becomes maxHeight. Setting it recomposes the row into the
                                // fixed-height branch, so both cells end up 72dp tall. max() is
                                // only reached after an add, so the list is never empty there.
                                maxHeight = heightList.max()
                            }
                        }
                else
                    Modifier
                        .padding(start = startPadding, top = 4.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .height(maxHeight!!),
                contentAlignment = Alignment.TopStart,
            ) {
                // The button gets the cell's height too, so its outline fills the cell instead of
                // wrapping only its content.
                SelectableMealSwapButton(
                    modifier = if (maxHeight == null) Modifier.fillMaxWidth()
                    else Modifier
                        .height(maxHeight!!)
                        .fillMaxWidth(),
                    selected = mealSwapData.mealId == selectedMealId.value,
                    buttonData = mealSwapData.buttonData,
                    count = mealSwapData.count.intValue
                ) {
                    // SelectableMealSwapButton passes true only when this button was not already
                    // selected, so tapping the selected button leaves the selection unchanged and
                    // nothing here clears it.
                    if (it) {
                        selectedMealId.value = mealSwapData.mealId
                    }
                }
            }
        }
    }
}

@LightAndDarkPreviews
@Composable
fun MealSwapButtonsPreview() {
    CyvitecTheme {
        // Meal 1 is selected, so the first button gets the orange outline and both buttons show
        // badges.
        MealSwapButtons(meals = mealSwapDataList, selectedMealId = mutableStateOf(1))
    }
}

@LightAndDarkPreviews
@Composable
fun MealSwapButtonsNoCounterPreview() {
    CyvitecTheme {
        // Meal 2 is selected and both counts are zero, so no badges appear.
        MealSwapButtons(meals = mealSwapDataList2, selectedMealId = mutableStateOf(2))
    }
}

/**
 * Shows count inside a 24dp orange circle, with the aspect ratio keeping the height equal to the
 * width.
 */
@Composable
fun MealSwapCounter(
    modifier: Modifier = Modifier,
    count: Int,
) {
    ConstraintLayout(
        modifier = modifier
            .width(24.dp)
            .aspectRatio(1f)
            .background(cyvitecOrange, CircleShape)
    ) {
        val (counterRef) = createRefs()
        // Keyed on count: a rise such as 1 to 2 slides the new number in from below while the old
        // one leaves upward, and a fall reverses both directions; both halves also fade.
        AnimatedContent(
            modifier = Modifier.constrainAs(
                counterRef
            ) {
                // Linking all four edges to the parent centres the number in the circle.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            targetState = count,
            transitionSpec = {
                if (targetState > initialState) {
                    (slideInVertically { height -> height } + fadeIn()).togetherWith(
                        slideOutVertically { height -> -height } + fadeOut()
                    )
                } else {
                    (slideInVertically { height -> -height } + fadeIn()).togetherWith(
                        slideOutVertically { height -> height } + fadeOut()
                    )
                }.using(
                    // Disable clipping since the faded slide-in/out should
                    // be displayed out of bounds.
                    SizeTransform(clip = false)
                )
            },
        ) { counter ->
            Text(
                text = counter.toString(),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.onSecondary,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

@LightAndDarkPreviews
@Composable
fun MealSwapCounterPreview() {
    CyvitecTheme {
        MealSwapCounter(count = 1)
    }
}

/**
 * Maps the selected flag to a color set. Selected gives a transparent fill, an orange border and
 * onSecondary text, while unselected gives a grey fill and border with black text. onClick
 * receives the negated flag, i.e. the state the button would switch to.
 */
@Composable
fun SelectableMealSwapButton(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    buttonData: TwoMealButtonData,
    count: Int,
    onClick: (Boolean) -> Unit = { },
) {
    CyvitecTheme {
        // The wrapper lambda is remembered keyed on onClick and selected, so a new one is built
        // whenever the selection changes and the flag it passes stays current.
        MealSwapButton(
            modifier = modifier,
            buttonColor = if (selected) Color.Transparent else cyvitecGrey3,
            outlinedButtonColor = if (selected) cyvitecOrange else cyvitecGrey3,
            textButtonColor = if (selected) MaterialTheme.colors.onSecondary else cyvitecBlack,
            buttonData = buttonData,
            count = count,
            onClick = remember(onClick, selected) { { onClick(!selected) } }
        )
    }
}

/**
 * The caller's modifier goes to the OutlinedButton, not the outer layout. The surrounding
 * ConstraintLayout wraps its content and is itself clickable with the same onClick.
 */
@Composable
fun MealSwapButton(
    modifier: Modifier = Modifier,
    buttonColor: Color,
    outlinedButtonColor: Color,
    textButtonColor: Color,
    buttonData: TwoMealButtonData,
    count: Int,
    onClick: () -> Unit = {},
) {
    ConstraintLayout(modifier = Modifier
        .wrapContentSize()
        .clickable(onClick = remember(onClick) { { onClick() } })) {
        val (counterRef, baseRef) = createRefs()

        // The button's four edges are linked to the parent so it fills the wrapped layout.
        // buttonColor fills it and outlinedButtonColor draws its 1dp border.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier
                .padding(0.dp)
                .constrainAs(baseRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            shape = RoundedCornerShape(6.dp),
            border = BorderStroke(1.dp, outlinedButtonColor),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = buttonColor
            ),
            contentPadding = PaddingValues(12.dp),
            content = {
                TwoMealButtonContent(
                    buttonData = buttonData,
                    textColor = textButtonColor,
                )
            }
        )

        // Zero or negative counts hide the badge entirely, while a count of 2 shows it.
        if (count > 0) {
            // The badge's top and end are linked to the button's, then shifted 8dp right and 8dp
            // up so it straddles the corner and extends past the outline.
            MealSwapCounter(
                modifier = Modifier
                    .padding(4.dp)
                    .offset(
                        8.dp,
                        (-8).dp
                    )
                    .constrainAs(counterRef) {
                        top.linkTo(baseRef.top)
                        end.linkTo(baseRef.end)
                    },
                count = count,
            )
        }
    }
}

/**
 * The button's face: the meal's icon when it has one, its title and, when set, the surcharge.
 */
@Composable
fun TwoMealButtonContent(
    buttonData: TwoMealButtonData,
    textColor: Color,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon is drawn only when iconUrl is non-null. It is loaded through Coil's shared
        // image loader for the current context and kept to 32dp, scaled to fit.
        buttonData.iconUrl?.let { url ->
            Image(
                painter = rememberAsyncImagePainter(url, Coil.imageLoader(LocalContext.current)),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(32.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // Title and surcharge stack vertically in textColor, with the surcharge in the smaller
        // caption style.
        Column {
            Text(text = buttonData.title, color = textColor, style = cyvitecTypography.body2)
            buttonData.surchargeText?.let {
                Text(text = it, color = textColor, style = cyvitecTypography.caption)
            }
        }
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun MealSwapButtonPreview() {
    CyvitecTheme {
        // Selected look with a badge showing 2.
        MealSwapButton(
            buttonColor = Color.Transparent,
            outlinedButtonColor = MaterialTheme.colors.secondary,
            textButtonColor = MaterialTheme.colors.onSecondary,
            buttonData = TwoMealButtonData(
                title = "Pork Chop",
                iconUrl = "https://cdn.dev.mealapp.example/customize-it/icons/pork_chop.png",
                surchargeText = "+2.99 +2.99 +2.99 +2.99 +2.99",
            ),
            count = 2,
        )
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun MealSwapButtonNoCounterPreview() {
    CyvitecTheme {
        // Unselected look, and count 0 hides the badge.
        MealSwapButton(
            buttonColor = Color.Transparent,
            outlinedButtonColor = cyvitecGrey3,
            textButtonColor = cyvitecBlack,
            buttonData = TwoMealButtonData(
                title = "Pork Chop",
                iconUrl = "https://cdn.dev.mealapp.example/customize-it/icons/pork_chop.png",
                surchargeText = "+2.99 +2.99 +2.99 +2.99 +2.99",
            ),
            count = 0,
        )
    }
}
