/*
 * Renders labelled chips and groups them into a scrolling single row or a wrapping multi-line
 * flow. Both groups read each item's selected holder to pick a colour and write it back on tap, so
 * selection lives in the passed items rather than in the composables. SelectableChip turns a tap
 * into the requested new state and delegates drawing to Chip. With singleSelect, every item is
 * cleared before the tapped one is set.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall

/**
 * Clicks are ignored unless isClickable is true, so onClick never fires for a display-only chip.
 */
@Composable
fun Chip(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSecondary,
    label: String,
    isClickable: Boolean = false,
    onClick: () -> Unit = {}
) {
    Surface(
        modifier = modifier.clickable(enabled = isClickable) { onClick() },
        shape = MaterialTheme.shapes.small,
        color = color,
        elevation = 8.dp,
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(8.dp)
        )
    }
}

/**
 * The caller learns of a change only through the label and new state, so items sharing a
 * displayString, like the repeated "one" in the previews, look the same to the caller.
 */
@Composable
fun TextChipGroup(
    modifier: Modifier = Modifier,
    singleSelect: Boolean = true,
    chips: List<Chip> = listOf(),
    onChipSelected: (String, Boolean) -> Unit = { _: String, _: Boolean -> }
) {
    LazyRow(
        modifier = modifier
    ) {
        // This leading 4dp plus each chip's own 4dp start spacer gives 8dp before the first chip;
        // between chips, the 4dp end and 4dp start add up to 8dp.
        item {
            Spacer(modifier = Modifier.padding(start = 4.dp))
        }
        items(chips) { chip ->
            Spacer(modifier = Modifier.padding(start = 4.dp))
            SelectableChip(
                label = chip.displayString,
                selected = chip.selected.value,
                onClick = {
                    if (singleSelect) {
                        // Clearing runs before the tapped item is set, so it keeps its new value.
                        // Example: A is selected and B is tapped; B's onClick gets true, A and B
                        // are cleared, then B becomes true. Tapping a selected B passes false and
                        // leaves nothing selected.
                        chips.forEach { it.selected.value = false }
                    }
                    chip.selected.value = it
                    onChipSelected(chip.displayString, it)
                }
            )
            Spacer(modifier = Modifier.padding(end = 4.dp))
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MultiLineTextChipGroup(
    modifier: Modifier = Modifier,
    singleSelect: Boolean = true,
    chips: List<Chip> = listOf(),
    onChipSelected: (String, Boolean) -> Unit = { _: String, _: Boolean -> }
) {
    // Unlike the lazy row, every chip is composed at once and wraps onto new lines, with 8dp
    // padding around each chip instead of spacers.
    FlowRow(
        modifier = modifier
    ) {
        chips.forEach { chip ->
            SelectableChip(
                modifier = Modifier.padding(8.dp),
                label = chip.displayString,
                selected = chip.selected.value,
                onClick = {
                    if (singleSelect) {
                        chips.forEach { it.selected.value = false }
                    }
                    chip.selected.value = it
                    onChipSelected(chip.displayString, it)
                }
            )
        }
    }
}

/**
 * onClick receives the negation of selected, so the caller decides whether to store it; selected
 * is only read here, and the colour changes only after the caller updates it.
 */
@Composable
fun SelectableChip(
    modifier: Modifier = Modifier,
    label: String,
    selected: Boolean = false,
    onClick: (Boolean) -> Unit = {},
) {
    // Each chip wraps itself in CyvitecTheme, so its colours come from that theme and not from the
    // caller's theme.
    CyvitecTheme {
        Chip(
            modifier = modifier,
            color = when {
                // A selected chip uses the primary colour; otherwise it uses secondary.
                selected -> MaterialTheme.colors.primary
                else -> MaterialTheme.colors.secondary
            },
            label = label,
            isClickable = true,
        ) {
            onClick(!selected)
        }
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun MultiLineChipGroupPreview() {
    CyvitecTheme {
        // The list is remembered so the same items, and their selection, survive recomposition
        // while the preview is tapped.
        val chips = remember {
            mutableListOf(
                Chip(displayString = "one"), Chip(displayString = "two"),
                Chip(displayString = "one"), Chip(displayString = "two"),
                Chip(displayString = "one"), Chip(displayString = "two"),
                Chip(displayString = "one"), Chip(displayString = "two"),
                Chip(displayString = "one"), Chip(displayString = "two"),
                Chip(displayString = "one"), Chip(displayString = "two")
            )
        }

        // The preview fills the space but keeps width bounded, so the twelve chips wrap within it
        // and stay centred vertically.
        MultiLineTextChipGroup(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentWidth(unbounded = false)
                .wrapContentHeight(Alignment.CenterVertically),
            chips = chips,
        )
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun ChipGroupPreview() {
    CyvitecTheme {
        val chips = remember {
            mutableListOf(
                Chip(displayString = "one"), Chip(displayString = "two"),
                Chip(displayString = "one"), Chip(displayString = "two"),
                Chip(displayString = "one"), Chip(displayString = "two"),
                Chip(displayString = "one"), Chip(displayString = "two"),
                Chip(displayString = "one"), Chip(displayString = "two"),
                Chip(displayString = "one"), Chip(displayString = "two")
            )
        }

        // Width wraps the row's content, so scrolling appears only when the chips are wider than
        // the preview.
        TextChipGroup(
            modifier = Modifier
                .wrapContentWidth()
                .fillMaxHeight()
                .wrapContentHeight(Alignment.CenterVertically),
            chips = chips,
        )
    }
}
