package com.cyvitec.cyvitec.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun ChipLambda2() {

    // Only the first chip gets a remembered selection state starting at true, and remember keeps
    // it across recompositions.
    val chips = arrayOf(
        Chip(
            label = "test1",
            selected = remember { mutableStateOf(true) }
        ),
        Chip(
            label = "test2"
        ),
        Chip(
            label = "test3"
        ),
        Chip(
            label = "test4"
        ),
        Chip(
            label = "test5"
        ),
        Chip(
            label = "test6"
        ),
        Chip(
            label = "test7"
        )
    )

    MultiLineTextChipGroup(
        chips = chips.toList()
    )
}
