package com.cyvitec.cyvitec.recipes.user.compose

internal object TempOptions : () -> List<StepPickerItem> {
    /**
     * Builds a new list on every call; values rise by 25 from 300 to 400.
     */
    override fun invoke() = listOf(
        StepPickerItem(displayText = "300f", value = 300),
        StepPickerItem(displayText = "325f", value = 325),
        StepPickerItem(displayText = "350f", value = 350),
        StepPickerItem(displayText = "375f", value = 375),
        StepPickerItem(displayText = "400f", value = 400),
    )
}
