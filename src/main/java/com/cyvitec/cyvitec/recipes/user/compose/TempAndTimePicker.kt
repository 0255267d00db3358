/*
 * Two copies of one private picker sit side by side in a row, each taking its list of options and
 * a MutableState that holds the current pick. Reading tempOptions.value and timeOptions.value
 * during composition makes the row recompose when a list changes, which restarts the scroll effect
 * keyed on that list. An option counts as picked when its value equals the state's value, so a
 * rebuilt item with the same value still shows as chosen. A tap writes the tapped item straight
 * into the state.
 */
package com.cyvitec.cyvitec.recipes.user.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.recipes.user.create.AddStepViewModelInterface

/**
 * Temperature and time side by side; tapping an option writes it to the model's selectedTemp or
 * selectedTime. An empty option list (the mode has no such setting) shows "---".
 */
@Composable
fun TempAndTimePicker(modifier: Modifier = Modifier, model: AddStepViewModelInterface) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // weight(1f) on both pickers gives each one half of the width left after the 16 dp gap.
        StepPicker(Modifier.weight(1f), stringResource(R.string.step_temperature), model.tempOptions.value, model.selectedTemp)
        StepPicker(Modifier.weight(1f), stringResource(R.string.step_time), model.timeOptions.value, model.selectedTime)
    }
}

/**
 * Writes only to selected. The caller sees the choice by reading that same state back.
 */
@Composable
private fun StepPicker(
    modifier: Modifier,
    label: String,
    options: List<StepPickerItem>,
    selected: MutableState<StepPickerItem>,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = label, style = cyvitecTypography.h3, modifier = Modifier.padding(bottom = 8.dp))
        val listState = rememberLazyListState()
        // Brings the selected option into view whenever the options change, e.g. on a mode change.
        LaunchedEffect(options) {
            // indexOfFirst gives -1 when the pick isn't in the new list, for example a time left
            // over from another mode. The list then keeps its current scroll position.
            val index = options.indexOfFirst { it.value == selected.value.value }
            if (index >= 0) listState.scrollToItem(index)
        }
        // The height is fixed at 150 dp, so longer lists scroll inside the orange border.
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .border(1.dp, cyvitecOrange, RoundedCornerShape(4.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // itemsIndexed adds nothing for an empty list, so this placeholder is then the only
            // row.
            if (options.isEmpty()) {
                item { Text(text = "---", style = cyvitecTypography.body1, modifier = Modifier.padding(8.dp)) }
            }
            itemsIndexed(options) { _, option ->
                val isSelected = option.value == selected.value.value
                Text(
                    text = option.displayTitle,
                    style = if (isSelected) cyvitecTypography.h3 else cyvitecTypography.body1,
                    color = if (isSelected) cyvitecOrange else Color.Unspecified,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { selected.value = option }
                        .padding(8.dp),
                )
            }
        }
    }
}
