/*
 * Builds the step-creation sheet: a header with a close button, a horizontally scrolling row of
 * oven mode cells, a temperature and time picker, and an add button. The selected mode comes from
 * the view model's `selectedMode` flow, and tapping a cell reports the new choice back through
 * `selectedModeChanged`. While laying out, the selected cell records its horizontal root position
 * in a local float state. A one-shot effect then scrolls the row using that value. Adding and
 * dismissing are left to the caller's callbacks.
 */
package com.cyvitec.cyvitec.recipes.user.create

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.models.ModeConstraint
import com.cyvitec.cyvitec.models.OvenModeDisplayData
import com.cyvitec.cyvitec.models.toOvenModeDisplayData
import com.cyvitec.cyvitec.recipes.user.compose.TempAndTimePicker

import kotlin.math.roundToInt

import timber.log.Timber

@Composable
fun NewStepContent(
    viewModel: AddStepViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    ovenModes: List<ModeConstraint> = listOf(),
    userDisplayData: List<OvenModeDisplayData> = listOf(),
    addStep: () -> Unit = {},
    dismiss: () -> Unit = {},
) {
    Column {
        // The title and the close button share one Box, so the title stays centred across the full
        // width while the button sits at the end edge.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = stringResource(R.string.cook_mode_header),
                style = cyvitecTypography.h2
            )
            IconButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = { dismiss() }) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_close_24),
                    tint = MaterialTheme.colors.primary,
                    contentDescription = stringResource(R.string.close_content_description),
                )
            }
        }

        // `scrollState` drives the row's scrolling, and `centerScrollState` holds the pixel offset
        // the row should scroll to.
        val scrollState = rememberScrollState()
        val centerScrollState = remember {
            mutableFloatStateOf(0f)
        }
        // With `IntrinsicSize.Max`, the row's height is the largest intrinsic height among its
        // cells.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .horizontalScroll(scrollState)
                .height(IntrinsicSize.Max)
        ) {
            // Together with `spacedBy(16.dp)`, this zero-width spacer and the one at the end add a
            // 16dp gap before the first cell and after the last.
            Spacer(modifier = Modifier.width(0.dp))
            // If `selectedMode` is null, `selectedMode?.id` is also null, so `isSelected` is true
            // only for a mode whose id equals null.
            val selectedMode = viewModel.selectedMode.collectAsStateWithLifecycle().value

            for (ovenMode in ovenModes) {
                // The first user display entry with a matching `modeID` is used; if none matches,
                // display data is derived from the mode itself.
                val udd = userDisplayData.firstOrNull { it.modeID == ovenMode.id }
                    ?: ovenMode.toOvenModeDisplayData()

                val isSelected = selectedMode?.id == ovenMode.id
                CookModeCell(
                    Modifier
                        .onGloballyPositioned { layoutCoordinates ->
                            if (isSelected) {
                                // Takes the selected cell's x position in root pixels and
                                // subtracts 48; for example, x = 300 gives 252.
                                val offset = layoutCoordinates.positionInRoot().x
                                val newValue = offset - 48
                                // The state is written only when the value changes, so repeated
                                // layout passes with the same position cause no further
                                // recompositions.
                                if (centerScrollState.floatValue != newValue) {
                                    Timber.d("index-is: $newValue")
                                    centerScrollState.floatValue = newValue
                                }
                            }
                        },
                    mode = ovenMode,
                    ovenModeDisplayData = udd,
                    isSelected = isSelected,
                    onSelected = { viewModel.selectedModeChanged(ovenMode) })
            }
            Spacer(modifier = Modifier.width(0.dp))
        }
        // Keyed on `Unit`, this runs once when the content enters composition. It reads
        // `centerScrollState` at that moment, and later changes to it do not restart the scroll.
        LaunchedEffect(Unit) {
            scrollState.animateScrollTo(centerScrollState.floatValue.roundToInt())
        }

        // The picker takes the same view model, so its temperature and time edits go to the state
        // that `addStep` follows.
        TempAndTimePicker(modifier = Modifier.padding(16.dp), model = viewModel)

        Orange2PillButton(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.add_step),
            onClick = { addStep() }
        )
    }
}
