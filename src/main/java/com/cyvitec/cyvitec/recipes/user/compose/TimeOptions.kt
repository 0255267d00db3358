/*
 * Supplies a fixed set of picker choices through a function object, so callers get them by
 * invoking TimeOptions().
 */
package com.cyvitec.cyvitec.recipes.user.compose

internal object TimeOptions : () -> List<StepPickerItem> {
    /**
     * Titles show the value as h:mm, so a value of 60 appears as 1:00.
     */
    override fun invoke() = listOf(
        StepPickerItem(displayTitle = "0:15", value = 15),
        StepPickerItem(displayTitle = "0:30", value = 30),
        StepPickerItem(displayTitle = "0:45", value = 45),
        StepPickerItem(displayTitle = "1:00", value = 60),
    )
}
