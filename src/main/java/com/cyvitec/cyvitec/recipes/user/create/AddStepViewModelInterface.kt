/*
 * Describes the add-step screen's observable state: the chosen mode, temperature and time, plus
 * the two pickers' option lists. Each default getter builds a new state object on every read, so
 * writes through a default are not kept. AddStepViewModel overrides all five.
 */
package com.cyvitec.cyvitec.recipes.user.create

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.cyvitec.cyvitec.models.ModeConstraint
import com.cyvitec.cyvitec.recipes.user.compose.StepPickerItem
import kotlinx.coroutines.flow.MutableStateFlow

interface AddStepViewModelInterface {
    val selectedMode: MutableStateFlow<ModeConstraint?>
        get() = MutableStateFlow(null)

    val selectedTemp: MutableState<StepPickerItem>
        get() = mutableStateOf(StepPickerItem("", 0))

    val selectedTime: MutableState<StepPickerItem>
        get() = mutableStateOf(StepPickerItem("", 0))

    val timeOptions: MutableState<List<StepPickerItem>>
        get() = mutableStateOf(emptyList())

    val tempOptions: MutableState<List<StepPickerItem>>
        get() = mutableStateOf(emptyList())
}
