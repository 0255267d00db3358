/*
 * Renders meal tags as small rounded clickable chips, either wrapped over several lines, in one
 * horizontally scrolling row, or in a scrolling row after an optional time label with a divider.
 * Every chip goes through TagView(tag), which keeps remembered per-chip state: a chip with a
 * non-blank titleCollapsed first shows that short text, and a tap expands it to the full title.
 * Each expansion starts a coroutine timer that collapses the chip again after 3000 ms. Any tap
 * cancels the pending timer first, so only the latest expansion controls when the chip collapses.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecGrey3
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.order.DisplayTag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MultiLineTagCollection(
    tags: List<DisplayTag>,
    modifier: Modifier = Modifier
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = 8.dp,
            alignment = Alignment.Start
        ),
        verticalArrangement = Arrangement.Top
    ) {
        // Each chip gets 4 dp padding above and below, so wrapped lines end up 8 dp apart (4 + 4),
        // matching the 8 dp horizontal spacing.
        tags.forEach { tag ->
            Box(
                modifier = Modifier.padding(vertical = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                TagView(tag)
            }
        }
    }
}

@Composable
fun TagCollection(
    tags: List<DisplayTag>,
    modifier: Modifier = Modifier
) {
    // The scroll state is remembered, so the row keeps its scroll offset across recompositions.
    val horizontalScrollState: ScrollState = rememberScrollState()

    Row(
        modifier = modifier.horizontalScroll(horizontalScrollState),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        for (tag in tags) {
            TagView(tag)
        }
    }
}

@Composable
fun MealDetailTagAndTime(
    tags: List<DisplayTag>,
    time: String,
    modifier: Modifier = Modifier
) {
    val horizontalScrollState = rememberScrollState()

    Row(modifier = modifier) {
        // A blank time skips the text, divider and spacer together, so the tags start at the row's
        // leading edge.
        if (time.isNotBlank()) {
            Text(
                text = time,
                modifier = Modifier.padding(end = 8.dp),
                style = cyvitecTypography.h2
            )
            Divider(
                modifier = Modifier
                    .heightIn(min = 32.dp)
                    .width(2.dp)
                    .align(this@Row.run {
                        Alignment.CenterVertically
                    })
            )
            Spacer(Modifier.width(8.dp))
        }
        // Only this inner row scrolls, so the time label stays fixed while the tags scroll.
        Row(
            modifier = Modifier.horizontalScroll(horizontalScrollState),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            for (tag in tags) {
                TagView(tag)
            }
        }
    }
}

@LightAndDarkPreviews
@Composable
fun MealDetailTagAndTimePreview() {
    CyvitecThemePreview {
        MealDetailTagAndTime(
            tags = listOf(DisplayTag("Vegetarian", "VG"), DisplayTag("Meat", "M"), DisplayTag("Fish", "F")),
            time = "30"
        )
    }
}

@LightAndDarkPreviews
@Composable
fun MealDetailTagAndTimeNoTimePreview() {
    CyvitecThemePreview() {
        MealDetailTagAndTime(
            tags = listOf(DisplayTag("Vegetarian", "VG"), DisplayTag("Meat", "M"), DisplayTag("Fish", "F")),
            time =  "",
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TagView(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
) {
    // Each chip applies CyvitecTheme itself, so it takes the theme's styling wherever it is
    // placed.
    CyvitecTheme {
        val shape = RoundedCornerShape(4.dp)
        // The Surface has a fixed height of 30 dp and wraps its width to the text. The onClick
        // Surface overload makes the whole chip tappable.
        Surface(
            onClick = onClick,
            modifier = modifier
                .background(color = cyvitecGrey3, shape = shape)
                .wrapContentWidth()
                .defaultMinSize(minWidth = 0.dp)
                .height(30.dp),
            enabled = true,
            shape = shape,
            color = cyvitecGrey3,
            content = { Text(text = text) }
        )
    }
}

@Composable
fun TagView(tag: DisplayTag) {
    val coroutineScope = rememberCoroutineScope()
    val showFullText: MutableState<Boolean> = remember { mutableStateOf(false) }
    val resetJob: MutableState<Job?> = remember { mutableStateOf(null) }

    // Tags without a usable short title never collapse. For them a tap only cancels a null timer
    // and sets the flag to false, so nothing visible changes.
    if (tag.collapsable() && !showFullText.value) {
        CollapsedTagView(
            tag = tag,
            onClick = {
                resetJob.value?.cancel()
                resetJob.value = expandTag(showFullText, coroutineScope)
            }
        )
    } else {
        ExpandedTagView(
            tag = tag,
            onClick = {
                resetJob.value?.cancel()
                collapseTag(showFullText)
            }
        )
    }
}

private fun expandTag(
    showFullText: MutableState<Boolean>,
    coroutineScope: CoroutineScope
): Job {
    showFullText.value = true
    // collapse again after a few seconds
    return coroutineScope.launch {
        // The timer is launched in the composition's coroutine scope, so it is cancelled if the
        // chip leaves the composition.
        delay(3000)
        showFullText.value = false
    }
}

/**
 * The caller cancels any reset timer that is still pending before collapsing.
 */
private fun collapseTag(showFullText: MutableState<Boolean>) {
    showFullText.value = false
}

@Composable
fun ExpandedTagView(
    tag: DisplayTag,
    onClick: () -> Unit
) {
    TagView(
        text = tag.title,
        onClick = onClick
    )
}

@Composable
fun CollapsedTagView(
    tag: DisplayTag,
    onClick: () -> Unit
) {
    TagView(
        text = tag.abbreviated(),
        onClick = onClick
    )
}

@LightAndDarkPreviews
@Composable
fun TagView() {
    TagView(testTag)
}

@LightAndDarkPreviews
@Composable
fun TagViewCollapsed() {
    CollapsedTagView(testTag) {}
}

@LightAndDarkPreviews
@Composable
fun TagViewExpanded() {
    ExpandedTagView(testTag) {}
}

@LightAndDarkPreviews
@Composable
fun TagCollectionPreview() {
    TagCollection(testTagList)
}

/**
 * Sample data for the previews. The list repeats the same tag five times to give the scrolling row
 * enough content.
 */
val testTag = DisplayTag("Vegetarian", "vg")
val testTagList = listOf(testTag, testTag, testTag, testTag, testTag)
/**
 * A null or blank short title counts as not collapsable, so such tags always show the full title.
 */
private fun DisplayTag.collapsable() = !titleCollapsed.isNullOrBlank()
/**
 * Returns the short title whenever it is non-null, even if blank. Callers get a collapsed view
 * only after the collapsable check has passed.
 */
fun DisplayTag.abbreviated() = titleCollapsed ?: title
