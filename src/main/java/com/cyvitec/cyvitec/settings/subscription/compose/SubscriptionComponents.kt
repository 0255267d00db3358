package com.cyvitec.cyvitec.settings.subscription.compose

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.views.SimpleSelectorItem

@Preview(showBackground = true)
@Composable
private fun ItemSelectorPreview1() {
    // The selected id "3" matches no item, so this preview shows a selection outside the list.
    val selected = remember { mutableStateOf<String>("3") }
    ItemSelector(
        modifier = Modifier,
        items = listOf(
            SimpleSelectorItem(
                id = "1",
                displayText = "Test 1"
            )
        ),
        selected = selected
    )
}

@Preview(showBackground = true)
@Composable
private fun ItemSelectorPreview2() {
    // The selected id "1" matches the first of two items.
    val selected = remember { mutableStateOf<String>("1") }
    ItemSelector(
        modifier = Modifier,
        items = listOf(
            SimpleSelectorItem(
                id = "1",
                displayText = "Test 1"
            ),
            SimpleSelectorItem(
                id = "2",
                displayText = "Test 2"
            )
        ),
        selected = selected
    )
}

@Preview(showBackground = true)
@Composable
private fun LargeCardScrollSelectorPreview() {
    val selected = remember { mutableStateOf<String>("3") }
    // The fixed 120.dp height bounds the selector. "3" picks the third of four items, not the
    // first.
    LargeCardScrollSelector(
        modifier = Modifier.height(120.dp),
        items = listOf(
            SimpleSelectorItem(
                id = "1",
                displayText = "1"
            ),
            SimpleSelectorItem(
                id = "2",
                displayText = "2"
            ),
            SimpleSelectorItem(
                id = "3",
                displayText = "3"
            ),
            SimpleSelectorItem(
                id = "4",
                displayText = "4"
            )
        ),
        selected = selected
    )
}


@Preview(showBackground = true)
@Composable
private fun PriceLineItemPreview1() {
    PriceLineItem(
        totalPriceLineItem = mutableStateOf("Test"),
        localizationLineItem = "Something: "
    )
}

@Preview(showBackground = true)
@Composable
private fun PriceSectionPreview1() {
    // All three values are preformatted sample strings, and the total is not computed from the
    // others.
    PriceSection(
        meals = mutableStateOf("4 x $3.99"),
        shipping = mutableStateOf("Free"),
        total = mutableStateOf("$200")
    )
}
