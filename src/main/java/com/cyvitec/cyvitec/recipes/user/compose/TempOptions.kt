/*
 * Supplies a fixed set of picker choices through a function object, so callers get them by
 * invoking TempOptions().
 */
package com.cyvitec.cyvitec.recipes.user.compose

internal object TempOptions : () -> List<StepPickerItem> {
    /**
     * Each call builds a new list, and the values rise in steps of 25.
     */
    override fun invoke() = listOf(
        StepPickerItem(displayTitle = "300f", value = 300),
        StepPickerItem(displayTitle = "325f", value = 325),
        StepPickerItem(displayTitle = "350f", value = 350),
        StepPickerItem(displayTitle = "375f", value = 375),
        StepPickerItem(displayTitle = "400f", value = 400),
    )
}
