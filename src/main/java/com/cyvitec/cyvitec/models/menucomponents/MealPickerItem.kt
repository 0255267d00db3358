/*
 * Pairs a meal component with a button title and an optional button icon.
 */
package com.cyvitec.cyvitec.models.menucomponents

data class MealPickerItem(
    val meal: MenuComponents.Meal,
    val buttonTitle: String,
    val buttonIcon: MenuComponentImage?
)
