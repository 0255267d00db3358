/*
 * Shows a TextChipGroup with two test chips. The first starts selected through remembered state,
 * and the second uses Chip's defaults.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun ChipLambda3() {

    val chips = arrayOf(
        Chip(
            displayString = "test1",
            selected = remember { mutableStateOf(true) }
        ),
        Chip(
            displayString = "test2"
        )
    )

    TextChipGroup(
        chips = chips.toList()
    )
}
