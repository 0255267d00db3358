/*
 * Holds the mode, temperature and time chosen for one recipe step, plus the picker options, as
 * observable state for a Compose screen. Choosing a mode rebuilds both option lists from that
 * mode's limits and preselects default items. For time, the oven's ungrouped time limit is used
 * when the mode has none, and fixed bounds apply after that. setupForStartingStep matches against
 * whatever lists the last mode change built, so calling it before any mode change leaves the
 * placeholder selected.
 */
package com.cyvitec.cyvitec.recipes.user.create

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.cyvitec.cyvitec.core.CurrentOven
import com.cyvitec.cyvitec.core.extension.formatAsTimeString
import com.cyvitec.cyvitec.models.ModeConstraint
import com.cyvitec.cyvitec.models.OvenConstraint
import com.cyvitec.cyvitec.models.OvenModeType
import com.cyvitec.cyvitec.oven.cook.RecipeStep
import com.cyvitec.cyvitec.recipes.user.compose.StepPickerItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class AddStepViewModel @Inject constructor(
    private val currentOven: CurrentOven
) : ViewModel(), AddStepViewModelInterface {

    /**
     * Read only by getTimeList when the mode has no time limit. If this is null, the fixed
     * MIN_TIME..MAX_TIME bounds apply.
     */
    var currentOvenConstraint: OvenConstraint? = null
    /**
     * Selected whenever an option list is empty, for example when a limit is disabled.
     */
    private val emptyItem = StepPickerItem("", 0)
    override val selectedMode: MutableStateFlow<ModeConstraint?> = MutableStateFlow(null)
    override val selectedTemp = mutableStateOf(emptyItem)
    override val selectedTime = mutableStateOf(emptyItem)
    override val timeOptions: MutableState<List<StepPickerItem>> = mutableStateOf(emptyList())
    override val tempOptions: MutableState<List<StepPickerItem>> = mutableStateOf(emptyList())

    /**
     * Prefers the DEFAULT_TIME item, then the first option, then the placeholder.
     */
    private fun findDefaultTimeItem(list: List<StepPickerItem>): StepPickerItem {
        return list.find { it.value == DEFAULT_TIME } ?: list.firstOrNull() ?: emptyItem
    }

    private fun findDefaultTempItem(list: List<StepPickerItem>): StepPickerItem {
        return list.find { it.value == DEFAULT_TEMP } ?: list.firstOrNull() ?: emptyItem
    }

    /**
     * A null step gets the defaults. A step whose time or temperature is not among the options
     * falls back to the first option.
     */
    fun setupForStartingStep(startingStep: RecipeStep?) {
        if (startingStep != null) {
            selectedTime.value = timeOptions.value.find { it.value == startingStep.cookTime }
                ?: timeOptions.value.firstOrNull()
                        ?: emptyItem
            selectedTemp.value = tempOptions.value.find { it.value == startingStep.temperature }
                ?: tempOptions.value.firstOrNull()
                        ?: emptyItem
        } else {
            selectedTime.value = findDefaultTimeItem(timeOptions.value)
            selectedTemp.value = findDefaultTempItem(tempOptions.value)
        }
    }

    fun selectedModeChanged(newMode: ModeConstraint) {
        selectedMode.value = newMode

        val timeList = getTimeList(newMode)
        // The default is taken from the new list, so no item from the previous mode stays
        // selected.
        selectedTime.value = findDefaultTimeItem(timeList)
        timeOptions.value = timeList

        val tempList = getTempList(newMode)
        selectedTemp.value = findDefaultTempItem(tempList)
        tempOptions.value = tempList
    }

    private fun getTempList(ovenMode: ModeConstraint): List<StepPickerItem> {
        val limit = ovenMode.limits.find { it.type == OvenModeType.TEMPERATURE }
        // A disabled temperature limit yields no options, leaving the placeholder selected.
        if (limit?.disabled == true) {
            return emptyList()
        }
        val min = limit?.min ?: MIN_TEMP
        val max = limit?.max ?: MAX_TEMP

        // The step must be positive or Kotlin throws. Max is included only when it lands on a
        // step: with min 150, max 455 and step 25, the last item is 450. If min exceeds max, the
        // list is empty.
        return (min..max step  TEMP_SELECTION_INCREMENT).map { StepPickerItem("$it °F", it)}
    }

    private fun getTimeList(ovenMode: ModeConstraint): List<StepPickerItem> {
        // A var, so the oven-level limit can replace a missing mode limit.
        var limit = ovenMode.limits.find { it.type == OvenModeType.TIME }
        if (limit == null) {
            // use the oven as the default
            limit = currentOvenConstraint?.limits?.find { it.group == null && it.type == OvenModeType.TIME }
        }
        if (limit?.disabled == true) {
            return emptyList()
        }
        val min = limit?.min ?: MIN_TIME
        val max = limit?.max ?: MAX_TIME

        return (min..max step  TIME_SELECTION_INCREMENT).map { StepPickerItem(it.formatAsTimeString(), it)}
    }



}
