/*
 * Pairs a picker's display label with the integer value it selects.
 */
package com.cyvitec.cyvitec.recipes.user.compose

data class StepPickerItem(val displayTitle: String, val value: Int)
