/*
 * Builds seven test chips and shows them all in a MultiLineTextChipGroup, which receives them as a
 * list.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun ChipLambda2() {

    // Only the first chip gets a selected state: it is remembered and starts as true, so it keeps
    // its value across recompositions. The other six use Chip's default.
    val chips = arrayOf(
        Chip(
            displayString = "test1",
            selected = remember { mutableStateOf(true) }
        ),
        Chip(
            displayString = "test2"
        ),
        Chip(
            displayString = "test3"
        ),
        Chip(
            displayString = "test4"
        ),
        Chip(
            displayString = "test5"
        ),
        Chip(
            displayString = "test6"
        ),
        Chip(
            displayString = "test7"
        )
    )

    MultiLineTextChipGroup(
        chips = chips.toList()
    )
}
